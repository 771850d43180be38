/*
 * Empty holder class for raw resource ids; it declares no fields.
 */
package com.elrino.findphone;

public final class R$raw {

}
