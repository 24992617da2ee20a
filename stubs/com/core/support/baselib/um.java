// Stand-in for the support library's (com.core.support.baselib) stored app list that sh keeps as JSON.
package com.core.support.baselib;

public class um {
}
