/*
 * Empty base class whose subclasses inherit the Serializable marker interface.
 */
package com.aldarix.serial;

import java.io.Serializable;

public class BaseSerializable implements Serializable {

 }
