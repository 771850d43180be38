/*
 * Empty holder class for view id resources; it declares no fields.
 */
package com.elrino.findphone;

public final class R$id {

}
