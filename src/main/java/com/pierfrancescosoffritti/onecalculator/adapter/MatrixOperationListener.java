/*
 * Declares the callback fired when a matrix operation is picked, with optional shared-element
 * transition pairs.
 */
package com.pierfrancescosoffritti.onecalculator.adapter;

import android.support.v4.util.Pair;

import com.pierfrancescosoffritti.onecalculator.matrixCalculator.MatrixOperation;

public interface MatrixOperationListener {
    public abstract void onOperationSelected(MatrixOperation operationInfo, Pair... transitionPairs);
}
