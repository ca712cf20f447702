/*
 * Declares an empty class with no fields or methods.
 */
package com.example.administrator.jubai.util;

public class MyShared {
}
