package com.pierfrancescosoffritti.onecalculator;

/**
 * <p>
 * This class is an "empty" event.
 * It carries no value.
 * </p>
 */
public final class EmptyEvent {}
