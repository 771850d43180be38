/*
 * Empty holder class for color resource ids; it declares no fields.
 */
package com.elrino.findphone;

public final class R$color {

}
