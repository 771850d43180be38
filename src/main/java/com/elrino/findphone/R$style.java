/*
 * Empty holder class for style resource ids; it declares no fields.
 */
package com.elrino.findphone;

public final class R$style {

}
