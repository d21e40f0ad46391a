package com.pierfrancescosoffritti.onecalculator.converter;

import javax.measure.unit.NonSI;
import javax.measure.unit.SI;
import javax.measure.unit.SystemOfUnits;
import javax.measure.unit.Unit;

import java.math.BigDecimal;
import java.util.HashSet;

import javax.measure.quantity.Area;
import javax.measure.quantity.Mass;
import javax.measure.quantity.Pressure;

public final class ConverterUnits extends SystemOfUnits
{

    private static HashSet allUnits = new HashSet();

    private static final ConverterUnits INSTANCE = new ConverterUnits();

    public static final Unit acre = register(SI.f.e(2).b(4046.8564224D).a(Area.class));

    public static final Unit percent =register(acre.b(100L));

    private static BigDecimal binaryBase = new BigDecimal(1024);
    public static final Unit kibibyte = register(NonSI.aa.a(1024L));
    public static final Unit mebibyte = register(NonSI.aa.b(binaryBase.pow(2).doubleValue()));
    public static final Unit gibibyte = register(NonSI.aa.b(binaryBase.pow(3).doubleValue()));
    public static final Unit tebibyte = register(NonSI.aa.b(binaryBase.pow(4).doubleValue()));
    public static final Unit pebibyte = register(NonSI.aa.b(binaryBase.pow(5).doubleValue()));

    public static final Unit poundForce = SI.n_2.b(4.4482216152605).c(SI.f.b(0.0254D).e(2)).a(Pressure.class);

    public static final Unit pennyweight = register(SI.d.b(6.35029318D).a(Mass.class));
    public static final Unit troyOunce = register(SI.i.b(31.1034768D).a(Mass.class));

    private ConverterUnits()
    {}

    private static Unit register(Unit unit)
    {
        allUnits.add(unit);
        return unit;
    }
}
