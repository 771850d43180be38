/*
 * Empty abstract base for ad outcomes; Succeeded and Failed extend it.
 */
package ad.state;

public abstract class AdResult {
}
