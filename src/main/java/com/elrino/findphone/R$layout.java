/*
 * Empty holder class for layout resource ids; it declares no fields.
 */
package com.elrino.findphone;

public final class R$layout {

}
