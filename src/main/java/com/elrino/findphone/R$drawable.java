/*
 * Empty holder class for drawable resource ids; it declares no fields.
 */
package com.elrino.findphone;

public final class R$drawable {

}
