/*
 * Stand-in for SwissKnife's @Parcelable annotation (the library is not served here). The real one
 * makes the class Parcelable at compile time; here it only marks the class.
 */
package com.arasthel.swissknife.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface Parcelable {
}
