package com.rate.control;

import binding.DataBinderMapper;

/**
 * The data-binding mapper of this module, which has no binding layouts of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
