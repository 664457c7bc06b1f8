/*
 * Declares an empty public class with no members of its own.
 */
package com.example.administrator.guangjia.util;

public class Uri_ChangePath {

}
