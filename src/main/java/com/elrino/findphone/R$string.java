/*
 * Empty holder class for string resource ids; it declares no fields.
 */
package com.elrino.findphone;

public final class R$string {

}
