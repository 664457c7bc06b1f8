/*
 * Declares an empty public class with no fields or methods.
 */
package com.example.administrator.guangjia.tool;

public class PopupWindowTool {

}
