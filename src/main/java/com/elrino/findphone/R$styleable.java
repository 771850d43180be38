/*
 * Empty holder class for styleable resource ids; it declares no fields.
 */
package com.elrino.findphone;

public final class R$styleable {

}
