package ad.state;

import support.KotlinSupport;

/**
 * Base of the Failed and Succeeded results.
 */
public abstract class AdResult extends KotlinSupport {
}
