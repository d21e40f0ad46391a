package com.pierfrancescosoffritti.meltania.adapter;

import android.support.v4.util.Pair;

import com.pierfrancescosoffritti.meltania.matrixCalculator.MatrixOperation;

public interface MatrixOperationListener {
    public abstract void onOperationSelected(MatrixOperation operationInfo, Pair... vararg);
}
