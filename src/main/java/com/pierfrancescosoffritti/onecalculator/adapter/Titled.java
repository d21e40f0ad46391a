package com.pierfrancescosoffritti.onecalculator.adapter;

/**
 * Interface implemented by entities that can supply a title.
 */
public interface Titled {

  String getTitle();
}
