/*
 * Empty holder class for attribute resource ids; it declares no fields.
 */
package com.elrino.findphone;

public final class R$attr {

}
