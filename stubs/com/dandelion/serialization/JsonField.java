// Stand-in for the dandelion app framework's JSON field annotation: a small working replacement
// written from this app's calls. Names the JSON key of a model field; type gives the element
// class of an ArrayList field.
package com.dandelion.serialization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonField {

	String name();

	Class<?> type() default Object.class;
}
