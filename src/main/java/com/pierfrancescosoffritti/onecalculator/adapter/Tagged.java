package com.pierfrancescosoffritti.onecalculator.adapter;

/**
 * Interface implemented by entities that can associate data to themselves.
 */
public interface Tagged {

  void setTag(Object data);

  Object getTag();
}
