/*
 * Empty holder class for mipmap resource ids; it declares no fields.
 */
package com.elrino.findphone;

public final class R$mipmap {

}
