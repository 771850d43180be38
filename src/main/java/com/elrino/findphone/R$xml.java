/*
 * Empty holder class for xml resource ids; it declares no fields.
 */
package com.elrino.findphone;

public final class R$xml {

}
