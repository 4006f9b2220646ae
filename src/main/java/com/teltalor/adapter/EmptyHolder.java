package com.teltalor.adapter;

/** 空视图容器 */

class EmptyHolder {

}
