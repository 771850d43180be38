package scoped;

/**
 * Type accepted by DoubleCheckProvider.of; adds no methods of its own.
 */
public interface ScopedProvider extends ve.a_2 {}
