/*
 * Adds units to the javax.measure system that its standard SI and NonSI sets lack: acre and cent
 * areas, binary byte multiples, pound-force per square inch, stone and troy ounce, each built by
 * scaling an SI or NonSI base unit. Each unit passed through register is added to one static set,
 * which getUnits returns. Pound-force per square inch is built without register, so getUnits does
 * not include it.
 */
package com.pierfrancescosoffritti.onecalculator.converter;

import javax.measure.unit.NonSI;
import javax.measure.unit.SI;
import javax.measure.unit.SystemOfUnits;
import javax.measure.unit.Unit;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

import javax.measure.quantity.Area;
import javax.measure.quantity.Mass;
import javax.measure.quantity.Pressure;

public final class ConverterUnits extends SystemOfUnits
{

    /**
     * Declared above the unit fields because static initializers run in source order; if it came
     * after them, register would add to a null set.
     */
    private static HashSet allUnits = new HashSet();

    private static final ConverterUnits INSTANCE = new ConverterUnits();

    /**
     * One acre is 4046.8564224 m², typed as Area.
     */
    public static final Unit acre = register(SI.METER.pow(2).times(4046.8564224D).asType(Area.class));

    /**
     * A cent is one hundredth of an acre: 4046.8564224 / 100 = 40.468564224 m².
     */
    public static final Unit cent =register(acre.divide(100L));

    private static BigDecimal binaryBase = new BigDecimal(1024);
    public static final Unit kibibyte = register(NonSI.BYTE.times(1024L));
    /**
     * The binary powers are computed exactly in BigDecimal and then converted to double, e.g.
     * 1024² = 1048576 bytes per mebibyte.
     */
    public static final Unit mebibyte = register(NonSI.BYTE.times(binaryBase.pow(2).doubleValue()));
    public static final Unit gibibyte = register(NonSI.BYTE.times(binaryBase.pow(3).doubleValue()));
    public static final Unit tebibyte = register(NonSI.BYTE.times(binaryBase.pow(4).doubleValue()));
    public static final Unit pebibyte = register(NonSI.BYTE.times(binaryBase.pow(5).doubleValue()));

    /**
     * 4.4482216152605 N divided by (0.0254 m)² = 0.00064516 m² gives about 6894.757 Pa.
     */
    public static final Unit poundForcePerSquareInch = SI.NEWTON.times(4.4482216152605).divide(SI.METER.times(0.0254D).pow(2)).asType(Pressure.class);

    /**
     * One stone is 6.35029318 kg; a troy ounce, below, is 31.1034768 g.
     */
    public static final Unit stone = register(SI.KILOGRAM.times(6.35029318D).asType(Mass.class));
    public static final Unit troyOunce = register(SI.GRAM.times(31.1034768D).asType(Mass.class));

    private ConverterUnits()
    {}

    @Override
    public Set getUnits()
    {
        return allUnits;
    }

    /**
     * Adds the unit to the shared set and returns it unchanged, so a field can be declared and
     * registered in one expression.
     */
    private static Unit register(Unit unit)
    {
        allUnits.add(unit);
        return unit;
    }
}
