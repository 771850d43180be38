/*
 * Marker subtype of Provider that DoubleCheckProvider.of accepts for wrapping.
 */
package scoped;

import javax.inject.Provider;

public interface ScopedProvider extends Provider {}
