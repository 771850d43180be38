/* Stand-in for the User Messaging Platform's FormError (the SDK can't be had here). */
package com.google.android.ump;

public class FormError {
}
