package com.pierfrancescosoffritti.onecalculator.converter;

import java.math.BigDecimal;
import java.util.HashSet;

import javax.measure.b.n;
import javax.measure.quantity.Area;
import javax.measure.quantity.Mass;
import javax.measure.quantity.Pressure;

public final class ConverterUnits extends javax.measure.b.l
{

    private static HashSet allUnits = new HashSet();

    private static final ConverterUnits INSTANCE = new ConverterUnits();

    public static final n acre = register(javax.measure.b.k.f.e(2).b(4046.8564224D).a(Area.class));

    public static final n percent =register(acre.b(100L));

    private static BigDecimal binaryBase = new BigDecimal(1024);
    public static final n kibibyte = register(javax.measure.b.h.aa.a(1024L));
    public static final n mebibyte = register(javax.measure.b.h.aa.b(binaryBase.pow(2).doubleValue()));
    public static final n gibibyte = register(javax.measure.b.h.aa.b(binaryBase.pow(3).doubleValue()));
    public static final n tebibyte = register(javax.measure.b.h.aa.b(binaryBase.pow(4).doubleValue()));
    public static final n pebibyte = register(javax.measure.b.h.aa.b(binaryBase.pow(5).doubleValue()));

    public static final javax.measure.b.n poundForce = javax.measure.b.k.n_2.b(4.4482216152605).c(javax.measure.b.k.f.b(0.0254D).e(2)).a(Pressure.class);

    public static final n pennyweight = register(javax.measure.b.k.d.b(6.35029318D).a(Mass.class));
    public static final n troyOunce = register(javax.measure.b.k.i.b(31.1034768D).a(Mass.class));

    private ConverterUnits()
    {}

    private static n register(n unit)
    {
        allUnits.add(unit);
        return unit;
    }
}
