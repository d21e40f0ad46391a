/*
 * Builds, once per process, a catalogue of unit categories for the converter. Each category is a
 * UnitGroup holding a localized title and an ordered list of UnitEntry objects, each pairing a
 * localized label with a JScience unit from SI, NonSI or ConverterUnits. One eagerly created
 * instance is reached through getInstance, and nothing is filled in until init receives an Android
 * Context. init builds most groups inline and hands four groups to private add methods that share
 * its context and categories fields. At the end the list is sorted with UnitGroupComparator, so
 * the order in which groups are added only matters among groups the comparator ranks as equal.
 */
package com.pierfrancescosoffritti.onecalculator.converter;

import javax.measure.unit.NonSI;
import javax.measure.unit.SI;

import android.content.Context;

import it.meltania.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Declared final and given only a private constructor, so the static instance below is the only
 * object of this class that can exist.
 */
public final class UnitRegistry {
    /**
     * Created eagerly when the class is initialized, so getInstance needs no null check or
     * locking. The instance is still empty until init runs.
     */
    private static UnitRegistry instance = new UnitRegistry();

    /**
     * Stays null until the first init call. init uses it both as the source of every label and as
     * its "already initialized" flag, so it must never be set anywhere else.
     */
    private Context context;
    /**
     * Null before init, then the list of UnitGroup objects, sorted at the end of init. It is
     * package-private and raw, so other classes in the package can read or change it directly; any
     * code that reads it before init gets null.
     */
    List categories;

    /**
     * Private so that callers cannot bypass the shared instance; it deliberately does no work,
     * because building groups needs a Context that only init provides.
     */
    private UnitRegistry() {
    }

    /**
     * Returns the same object on every call. Callers must still call init at least once before
     * reading categories.
     */
    public static UnitRegistry getInstance() {
        return instance;
    }


    /**
     * Appends a Frequency group made of prefixed hertz units followed by angle-per-time rates. It
     * reads context and categories without checking them, so it is only valid after init has
     * assigned both; called any earlier, it throws NullPointerException.
     */
    private void addFrequencyUnits() {

        // Entries are added from largest to smallest hertz prefix, and that insertion order is the
        // order the group keeps, since only the list of groups is sorted later.
        List unitList = new ArrayList();
        unitList.add(new UnitEntry(context.getString(R.string.tera_hertz),
                SI.TERA(SI.HERTZ)));

        unitList.add(new UnitEntry(context.getString(R.string.giga_hertz),
                SI.GIGA(SI.HERTZ)));

        unitList.add(new UnitEntry(context.getString(R.string.mega_hertz),
                SI.MEGA(SI.HERTZ)));

        unitList.add(new UnitEntry(context.getString(R.string.kilo_hertz),
                SI.KILO(SI.HERTZ)));

        unitList.add(new UnitEntry(context.getString(R.string.hertz),
                SI.HERTZ));

        unitList.add(new UnitEntry(context.getString(R.string.milli_hertz),
                SI.MILLI(SI.HERTZ)));

        unitList.add(new UnitEntry(context.getString(R.string.micro_hertz),
                SI.MICRO(SI.HERTZ)));

        unitList.add(new UnitEntry(context.getString(R.string.nano_hertz),
                SI.NANO(SI.HERTZ)));

        // The angular-rate entries use degrees or radians divided by hour, minute or second. For
        // example, 1 degree per second is pi/180, about 0.01745 radians per second, and 1 degree
        // per minute is 1/60 degree per second.
        unitList.add(new UnitEntry(context.getString(R.string.gradi_su_ora),
                NonSI.DEGREE_ANGLE.divide(NonSI.HOUR)));

        unitList.add(new UnitEntry(context.getString(R.string.gradi_su_minuto),
                NonSI.DEGREE_ANGLE.divide(NonSI.MINUTE)));

        unitList.add(new UnitEntry(context.getString(R.string.gradi_su_secondo),
                NonSI.DEGREE_ANGLE.divide(SI.SECOND)));

        // The radian rates mirror the three degree rates above, so each time base appears once for
        // each angle unit.
        unitList.add(new UnitEntry(context.getString(R.string.rad_su_ora),
                SI.RADIAN.divide(NonSI.HOUR)));

        unitList.add(new UnitEntry(context.getString(R.string.rad_su_minuto),
                SI.RADIAN.divide(NonSI.MINUTE)));

        unitList.add(new UnitEntry(context.getString(R.string.rad_su_secondo),
                SI.RADIAN.divide(SI.SECOND)));

        // The group title is resolved through the same context as the labels, so a title and its
        // labels always come from the same language configuration.
        categories.add(new UnitGroup(context.getString(R.string.frequency), unitList));
    }


    /**
     * Appends a Radioactivity group; like the other add methods it depends on init having already
     * set context and categories.
     */
    private void addRadioactivityUnits() {

        List unitList = new ArrayList();
        unitList.add(new UnitEntry(context.getString(R.string.becquerel),
                SI.BECQUEREL));

        unitList.add(new UnitEntry(context.getString(R.string.kilo_becquerel),
                SI.KILO(SI.BECQUEREL)));

        unitList.add(new UnitEntry(context.getString(R.string.mega_becquerel),
                SI.MEGA(SI.BECQUEREL)));

        unitList.add(new UnitEntry(context.getString(R.string.giga_becquerel),
                SI.GIGA(SI.BECQUEREL)));

        unitList.add(new UnitEntry(context.getString(R.string.tera_becquerel),
                SI.TERA(SI.BECQUEREL)));

        // The curie and rutherford are fixed multiples of the becquerel in the library: 1 Ci is
        // 3.7e10 Bq and 1 Rd is 1e6 Bq, so 1 Ci converts to 37000 Rd.
        unitList.add(new UnitEntry(context.getString(R.string.curie),
                NonSI.CURIE));

        unitList.add(new UnitEntry(context.getString(R.string.rutherford),
                NonSI.RUTHERFORD));

        // The group is added after all of its entries, so anyone reading categories after init
        // sees it fully populated.
        categories.add(new UnitGroup(context.getString(R.string.radioactivity), unitList));
    }

    /**
     * Appends a Torque group built as force-times-length products. The prefixed newton-metre
     * entries come first, then kilogram-force and dyne variants.
     */
    private void addTorqueUnits() {

        List unitList = new ArrayList();
        // The prefix is applied to the newton before multiplying by the metre, so this entry is
        // 1e6 N·m; 1 MN·m equals 1000 kN·m.
        unitList.add(new UnitEntry(context.getString(R.string.mega_newton_metro),
                SI.MEGA(SI.NEWTON).times(SI.METER)));

        unitList.add(new UnitEntry(context.getString(R.string.kilo_newton_metro),
                SI.KILO(SI.NEWTON).times(SI.METER)));

        unitList.add(new UnitEntry(context.getString(R.string.newton_metro),
                SI.NEWTON.times(SI.METER)));

        unitList.add(new UnitEntry(context.getString(R.string.milli_newton_metro),
                SI.MILLI(SI.NEWTON).times(SI.METER)));

        unitList.add(new UnitEntry(context.getString(R.string.micro_newton_metro),
                SI.MICRO(SI.NEWTON).times(SI.METER)));

        // 1 kilogram-force is 9.80665 N in the library, so 1 kgf·m is about 9.807 N·m, and the
        // kgf·cm entry below is one hundredth of that.
        unitList.add(new UnitEntry(context.getString(R.string.kilogram_force_metre),
                NonSI.KILOGRAM_FORCE.times(SI.METER)));

        unitList.add(new UnitEntry(context.getString(R.string.kilogram_force_centi_metre),
                NonSI.KILOGRAM_FORCE.times(SI.CENTIMETER)));

        // A dyne is 1e-5 N, so 1 dyne·m is 1e-5 N·m, 1 dyne·cm is 1e-7 N·m and 1 dyne·mm is 1e-8
        // N·m.
        unitList.add(new UnitEntry(context.getString(R.string.dyne_meter),
                NonSI.DYNE.times(SI.METER)));

        unitList.add(new UnitEntry(context.getString(R.string.dyne_centi_meter),
                NonSI.DYNE.times(SI.CENTI(SI.METER))));

        unitList.add(new UnitEntry(context.getString(R.string.dyne_milli_meter),
                NonSI.DYNE.times(SI.MILLI(SI.METER))));

        // Like every group, this one goes into the shared list; its final position depends only on
        // the sort at the end of init.
        categories.add(new UnitGroup(context.getString(R.string.torque), unitList));
    }


    /**
     * Appends a Data size group: decimal-prefixed byte units, then decimal-prefixed bit units,
     * then the binary-prefixed byte units taken from ConverterUnits.
     */
    private void addDataSizeUnits() {

        List unitList = new ArrayList();

        // SI prefixes are powers of ten, so these byte units step by 1000: 1 EB is 1e18 bytes and
        // 1 kB is 1000 bytes, not 1024.
        unitList.add(new UnitEntry(context.getString(R.string.exa_byte),
                SI.EXA(NonSI.BYTE)));

        unitList.add(new UnitEntry(context.getString(R.string.peta_byte),
                SI.PETA(NonSI.BYTE)));

        unitList.add(new UnitEntry(context.getString(R.string.tera_byte),
                SI.TERA(NonSI.BYTE)));

        unitList.add(new UnitEntry(context.getString(R.string.giga_byte),
                SI.GIGA(NonSI.BYTE)));

        unitList.add(new UnitEntry(context.getString(R.string.mega_byte),
                SI.MEGA(NonSI.BYTE)));

        unitList.add(new UnitEntry(context.getString(R.string.kilo_byte),
                SI.KILO(NonSI.BYTE)));

        // In the library a byte is 8 bits, so 1 kB (1000 bytes) converts to 8000 bits and to 8
        // kbit.
        unitList.add(new UnitEntry(context.getString(R.string.byte_s),
                NonSI.BYTE));


        // The bit units reuse the same decimal prefixes, so 1 Ebit is 1e18 bits, or 1.25e17 bytes.
        unitList.add(new UnitEntry(context.getString(R.string.exa_bit),
                SI.EXA(SI.BIT)));

        unitList.add(new UnitEntry(context.getString(R.string.peta_bit),
                SI.PETA(SI.BIT)));

        unitList.add(new UnitEntry(context.getString(R.string.tera_bit),
                SI.TERA(SI.BIT)));


        unitList.add(new UnitEntry(context.getString(R.string.giga_bit),
                SI.GIGA(SI.BIT)));

        unitList.add(new UnitEntry(context.getString(R.string.mega_bit),
                SI.MEGA(SI.BIT)));

        unitList.add(new UnitEntry(context.getString(R.string.kilo_bit),
                SI.KILO(SI.BIT)));

        unitList.add(new UnitEntry(context.getString(R.string.bit),
                SI.BIT));

        // The binary-prefixed units come from ConverterUnits rather than being built here, and
        // they are listed after the bit units, so the list is not sorted by size.
        unitList.add(new UnitEntry(context.getString(R.string.kibibyte),
                ConverterUnits.kibibyte));

        unitList.add(new UnitEntry(context.getString(R.string.mebibyte),
                ConverterUnits.mebibyte));

        unitList.add(new UnitEntry(context.getString(R.string.gibibyte),
                ConverterUnits.gibibyte));

        unitList.add(new UnitEntry(context.getString(R.string.tebibyte),
                ConverterUnits.tebibyte));

        unitList.add(new UnitEntry(context.getString(R.string.peibyte),
                ConverterUnits.pebibyte));

        // The group title is added last, after all of its entries.
        categories.add(new UnitGroup(context.getString(R.string.data_size), unitList));

    }


    /**
     * Fills categories on the first call only; later calls do nothing and ignore their argument.
     * Labels are read through Context.getString, so they follow the language configuration in
     * force at the first call and are not refreshed if it changes later. A null argument leaves
     * context null, and the first getString call then throws NullPointerException.
     */
    public final void init(Context context) {
        // The null check on context is the only guard against building the list twice, so repeat
        // calls cannot add duplicate groups.
        if (this.context == null) {
            // context is assigned before any group is built, because the private add methods read
            // this field rather than taking a parameter.
            this.context = context;

            // A fresh list is created here, not at the field, so categories stays null until init
            // runs.
            categories = new ArrayList();

            // unitList is reused as a variable for each group in turn; each group gets a new list,
            // so no UnitGroup shares its entry list with another.
            List unitList = new ArrayList();
            // The Length group runs from kilometre down to picometre by SI prefix, then adds
            // non-metric lengths. For example, 1 km is 1000 m and 1 angstrom is 1e-10 m.
            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_metro),
                    SI.KILOMETER));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.hecto_metro),
                    SI.HECTO(SI.METER)));
            unitList.add(new UnitEntry(this.context.getString(R.string.deka_metro),
                    SI.DEKA(SI.METER)));
            unitList.add(new UnitEntry(this.context.getString(R.string.metro),
                    SI.METER));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.deci_meter),
                    SI.DECI(SI.METER)));
            unitList.add(new UnitEntry(this.context.getString(R.string.centi_metro),
                    SI.CENTIMETER));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.milli_metro),
                    SI.MILLIMETER));
            unitList.add(new UnitEntry(this.context.getString(R.string.micro_metro),
                    SI.MICRO(SI.METER)));
            unitList.add(new UnitEntry(this.context.getString(R.string.nano_metro),
                    SI.NANO(SI.METER)));
            unitList.add(new UnitEntry(this.context.getString(R.string.pico_metro),
                    SI.PICO(SI.METER)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.angstrong),
                    NonSI.ANGSTROM));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.astronomical_unit),
                    NonSI.ASTRONOMICAL_UNIT));
            unitList.add(new UnitEntry(this.context.getString(R.string.foot),
                    NonSI.FOOT));
            unitList.add(new UnitEntry(this.context.getString(R.string.inch),
                    NonSI.INCH));
            unitList.add(new UnitEntry(this.context.getString(R.string.yard),
                    NonSI.YARD));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.light_year),
                    NonSI.LIGHT_YEAR));
            unitList.add(new UnitEntry(this.context.getString(R.string.mile),
                    NonSI.MILE));
            unitList.add(new UnitEntry(this.context.getString(R.string.nautical_mile),
                    NonSI.NAUTICAL_MILE));
            unitList.add(new UnitEntry(this.context.getString(R.string.parsec),
                    NonSI.PARSEC));
            // The group is added once its list is complete; the variable is then pointed at a new
            // list for the next group.
            categories.add(new UnitGroup(this.context.getString(R.string.length), unitList));

            // Each later group starts from a new ArrayList so that adding entries does not change
            // the lists already handed to earlier groups.
            unitList = new ArrayList<>();
            // The Volume group is built around the litre with SI prefixes: 1 hL is 100 L and 1 mL
            // is 0.001 L.
            unitList.add(new UnitEntry(this.context.getString(R.string.liter),
                    NonSI.LITER));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.hecto_liter),
                    SI.HECTO(NonSI.LITER)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.deci_liter),
                    SI.DECI(NonSI.LITER)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.centi_liter),
                    SI.CENTI(NonSI.LITER)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.milli_liter),
                    SI.MILLI(NonSI.LITER)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.micro_liter),
                    SI.MICRO(NonSI.LITER)));
            // A cubic metre is 1000 litres, so converting 1 m³ in this group gives 1000 L and 10
            // hL.
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.cubic_meter),
                    SI.CUBIC_METRE));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.cubic_inch),
                    NonSI.CUBIC_INCH));
            unitList.add(new UnitEntry(this.context.getString(R.string.gallon_US),
                    NonSI.GALLON_LIQUID_US));
            unitList.add(new UnitEntry(this.context.getString(R.string.gallon_UK),
                    NonSI.GALLON_UK));
            // The volume entries mix metric, US and imperial units; they are kept in insertion
            // order, not sorted by size.
            categories.add(new UnitGroup(this.context.getString(R.string.volume), unitList));

            // The Mass group lists gram units by prefix from kilo down to pico, then tons, ounces,
            // pounds and two units from ConverterUnits.
            unitList = new ArrayList<>();
            // The kilogram entry is built as a kilo-prefixed gram rather than the library's base
            // KILOGRAM; both stand for the same quantity, 1000 g.
            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_gram),
                    SI.KILO(SI.GRAM)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.hecto_gram), SI.HECTO(SI.GRAM)));
            unitList.add(new UnitEntry(this.context.getString(R.string.deka_gram),
                    SI.DEKA(SI.GRAM)));
            unitList.add(new UnitEntry(this.context.getString(R.string.gram),
                    SI.GRAM));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.centi_gram), SI.CENTI(SI.GRAM)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.milli_gram), SI.MILLI(SI.GRAM)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.micro_gram), SI.MICRO(SI.GRAM)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.nano_gram), SI.NANO(SI.GRAM)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.pico_gram), SI.PICO(SI.GRAM)));
            unitList.add(new UnitEntry(this.context.getString(R.string.ton_us),
                    NonSI.TON_US));
            unitList.add(new UnitEntry(this.context.getString(R.string.ton_uk),
                    NonSI.TON_UK));
            // A metric ton is 1000 kg, so it sits between the two ton variants above and the
            // smaller avoirdupois units below.
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.metric_ton),
                    NonSI.METRIC_TON));
            unitList.add(new UnitEntry(this.context.getString(R.string.ounces),
                    NonSI.OUNCE));
            unitList.add(new UnitEntry(this.context.getString(R.string.pounds),
                    NonSI.POUND));
            // stone and troyOunce are defined in ConverterUnits, not in the library, so their
            // factors come from that class.
            unitList.add(new UnitEntry(this.context.getString(R.string.stone),
                    ConverterUnits.stone));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.troy_ounce),
                    ConverterUnits.troyOunce));
            // After this call the mass group is in categories; the remaining groups follow the
            // same build-then-add pattern.
            categories.add(new UnitGroup(this.context.getString(R.string.mass), unitList));

            // The Area group squares each prefixed metre, so every step between prefixes is a
            // factor of 100, not 10.
            unitList = new ArrayList<>();
            // Squaring after the prefix gives 1 km² = (1000 m)² = 1e6 m², whereas 1 hm² is 1e4 m².
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_kilo_meter),
                    SI.KILO(SI.METER).pow(2)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_hecto_meter),
                    SI.HECTO(SI.METER).pow(2)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_deca_meter),
                    SI.DEKA(SI.METER).pow(2)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_meter),
                    SI.METER.pow(2)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_deci_meter),
                    SI.DECI(SI.METER).pow(2)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_centi_meter),
                    SI.CENTI(SI.METER).pow(2)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_milli_meter),
                    SI.MILLI(SI.METER).pow(2)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_micro_meter),
                    SI.MICRO(SI.METER).pow(2)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_nano_meter),
                    SI.NANO(SI.METER).pow(2)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_pico_meter),
                    SI.PICO(SI.METER).pow(2)));
            // A hectare is 1e4 m², the same size as the square hectometre above.
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.hectar),
                    NonSI.HECTARE));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_inch),
                    NonSI.INCH.pow(2)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_foot),
                    NonSI.FOOT.pow(2)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_yard),
                    NonSI.YARD.pow(2)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_mile),
                    NonSI.MILE.pow(2)));
            // acre and cent are defined in ConverterUnits, not in the library.
            unitList.add(new UnitEntry(this.context.getString(R.string.acre),
                    ConverterUnits.acre));
            unitList.add(new UnitEntry(this.context.getString(R.string.cent),
                    ConverterUnits.cent));
            // The area group ends with the two ConverterUnits entries, added after the squared
            // imperial lengths.
            categories.add(new UnitGroup(this.context.getString(R.string.area), unitList));

            // The Density group has kilogram, gram and milligram per volume entries, followed by
            // imperial mass per cubed length.
            unitList = new ArrayList<>();
            // Cubing the prefixed length makes the steps large: 1 kg/km³ is 1e-9 kg/m³, and 1
            // kg/hm³ is 1e-6 kg/m³.
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.kilo_gram_su_kilometrimetri_cubi),
                    SI.KILOGRAM.divide(SI.KILOMETER.pow(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_gram_su_hectometri_cubi),
                    SI.KILOGRAM.divide(SI.HECTO(SI.METER).pow(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_gram_su_decametri_cubi),
                    SI.KILOGRAM.divide(SI.DEKA(SI.METER).pow(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_gram_su_metri_cubi),
                    SI.KILOGRAM.divide(SI.METER.pow(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_gram_su_decimetri_cubi),
                    SI.KILOGRAM.divide(SI.DECI(SI.METER).pow(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_gram_su_centimetri_cubi),
                    SI.KILOGRAM.divide(SI.CENTIMETER.pow(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_gram_su_millimetri_cubi),
                    SI.KILOGRAM.divide(SI.MILLI(SI.METER).pow(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_gram_su_micrometri_cubi),
                    SI.KILOGRAM.divide(SI.MICRO(SI.METER).pow(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_gram_su_nanometri_cubi),
                    SI.KILOGRAM.divide(SI.NANO(SI.METER).pow(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_gram_su_picometri_cubi),
                    SI.KILOGRAM.divide(SI.PICO(SI.METER).pow(3))));

            // One litre is 0.001 m³, so 1 kg/L is 1000 kg/m³.
            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_gram_su_liter),
                    SI.KILO(SI.GRAM).divide(NonSI.LITER)));

            // 1 kg/mL is 1e6 kg/m³, a thousand times the kg/L entry above.
            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_gram_su_milli_liter),
                    SI.KILO(SI.GRAM).divide(SI.MILLI(NonSI.LITER))));

            unitList.add(new UnitEntry(this.context.getString(R
                    .string.kilo_gram_su_kilometrimetri_cubi),
                    SI.KILOGRAM.divide(SI.KILOMETER.pow(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.gram_su_hectometri_cubi),
                    SI.GRAM.divide(SI.HECTO(SI.METER).pow(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.gram_su_decametri_cubi),
                    SI.GRAM.divide(SI.DEKA(SI.METER).pow(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.gram_su_metri_cubi),
                    SI.GRAM.divide(SI.METER.pow(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.gram_su_decimetri_cubi),
                    SI.GRAM.divide(SI.DECI(SI.METER).pow(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.gram_su_centimetri_cubi),
                    SI.GRAM.divide(SI.CENTIMETER.pow(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.gram_su_millimetri_cubi),
                    SI.GRAM.divide(SI.MILLI(SI.METER).pow(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.gram_su_micrometri_cubi),
                    SI.GRAM.divide(SI.MICRO(SI.METER).pow(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.gram_su_nanometri_cubi),
                    SI.GRAM.divide(SI.NANO(SI.METER).pow(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.gram_su_picometri_cubi),
                    SI.GRAM.divide(SI.PICO(SI.METER).pow(3))));

            unitList.add(new UnitEntry(this.context.getString(R.string.gram_su_liter),
                    SI.GRAM.divide(NonSI.LITER)));

            unitList.add(new UnitEntry(this.context.getString(R.string.gram_su_milli_liter),
                    SI.GRAM.divide(SI.MILLI(NonSI.LITER))));

            // 1 mg/cm³ equals 1 kg/m³, so this entry and the kg/m³ entry above convert one to one.
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.milli_gram_su_centrimetri_cubi),
                    SI.MILLI(SI.GRAM).divide(SI.CENTI(SI.METER).pow(3))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.milli_gram_su_metri_cubi),
                    SI.MILLI(SI.GRAM).divide(SI.METER.pow(3))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.milli_gram_su_liter),
                    SI.MILLI(SI.GRAM).divide(NonSI.LITER)));
            // 1 mg/mL is 1 g/L, which is also 1 kg/m³.
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.milli_gram_su_milli_liter),
                    SI.MILLI(SI.GRAM).divide(SI.MILLI(NonSI.LITER))));

            // The imperial densities are mass units divided by cubed imperial lengths; for
            // example, 1 lb/ft³ is about 16.02 kg/m³.
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.ounce_su_cubic_inche),
                    NonSI.OUNCE.divide(NonSI.INCH.pow(3))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.pound_su_cubic_foot),
                    NonSI.POUND.divide(NonSI.FOOT.pow(3))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.pound_su_cubic_inche),
                    NonSI.POUND.divide(NonSI.INCH.pow(3))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.pound_su_cubic_yard),
                    NonSI.POUND.divide(NonSI.YARD.pow(3))));
            // The whole density list goes into a single group, in insertion order.
            categories.add(new UnitGroup(this.context.getString(R.string.density), unitList));

            // The Pressure group lists the pascal by prefix from kilo to milli, then bar,
            // atmosphere, mercury columns, kgf/cm² and PSI.
            unitList = new ArrayList<>();
            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_pascal),
                    SI.KILO(SI.PASCAL)));
            unitList.add(new UnitEntry(this.context.getString(R.string.hecto_pascal),
                    SI.HECTO(SI.PASCAL)));
            unitList.add(new UnitEntry(this.context.getString(R.string.deca_pascal),
                    SI.DEKA(SI.PASCAL)));
            unitList.add(new UnitEntry(this.context.getString(R.string.pascal),
                    SI.PASCAL));
            unitList.add(new UnitEntry(this.context.getString(R.string.deci_pascal),
                    SI.DECI(SI.PASCAL)));
            unitList.add(new UnitEntry(this.context.getString(R.string.centi_pascal),
                    SI.CENTI(SI.PASCAL)));
            unitList.add(new UnitEntry(this.context.getString(R.string.milli_pascal),
                    SI.MILLI(SI.PASCAL)));
            // 1 bar is 1e5 Pa, so the millibar entry below is 100 Pa, the same as 1 hPa.
            unitList.add(new UnitEntry(this.context.getString(R.string.bar),
                    NonSI.BAR));
             unitList.add(new UnitEntry(this.context.getString(R.string.milli_bar),
                    SI.MILLI(NonSI.BAR)));

            // One standard atmosphere is 101325 Pa, about 1.013 bar.
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.standard_atmosphere),
                    NonSI.ATMOSPHERE));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.inch_of_mercury),
                    NonSI.INCH_OF_MERCURY));
            unitList.add(new UnitEntry(this.context.getString(R.string.torr),
                    NonSI.MILLIMETER_OF_MERCURY));

            // 1 kgf/cm² is 9.80665 N over 1e-4 m², which is 98066.5 Pa.
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.kg_force_su_square_cm),
                    NonSI.KILOGRAM_FORCE.divide(SI.CENTIMETER.pow(2))));
            unitList.add(new UnitEntry(this.context.getString(R.string.PSI),
                    ConverterUnits.poundForcePerSquareInch));

            // The PSI entry comes from ConverterUnits and is the last entry in this group.
            categories.add(new UnitGroup(this.context.getString(R.string.pressure), unitList));

            // The Angle group: a full turn is 360 degrees, 2*pi radians or 400 grads.
            unitList = new ArrayList<>();
            unitList.add(new UnitEntry(this.context.getString(R.string.degree),
                    NonSI.DEGREE_ANGLE));
            unitList.add(new UnitEntry(this.context.getString(R.string.radian),
                    SI.RADIAN));
            // With 400 grads per turn, 1 grad is 0.9 degrees.
            unitList.add(new UnitEntry(this.context.getString(R.string.grad),
                    NonSI.GRADE));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.minute_angle),
                    NonSI.MINUTE_ANGLE));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.second_angle),
                    NonSI.SECOND_ANGLE));
            // The minute and second of arc are 1/60 and 1/3600 of a degree, so 1 degree converts
            // to 60 and 3600 of them.
            categories.add(new UnitGroup(this.context.getString(R.string.angle), unitList));

            // The Speed group combines kilometre, metre, mile, foot and inch with hour, minute and
            // second, then adds light speed, knot and mach.
            unitList = new ArrayList<>();
            // The library's km/h is used here, while per-minute and per-second rates are built by
            // division; 1 km/min equals 60 km/h.
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.kilometers_hour),
                    NonSI.KILOMETERS_PER_HOUR));
            // Built as kilometre over minute, so its factor is 1000/60, about 16.67 m/s.
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.kilometers_minute),
                    SI.KILOMETER.divide(NonSI.MINUTE)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.kilometers_second),
                    SI.KILOMETER.divide(SI.SECOND)));

            unitList.add(new UnitEntry(this.context.getString(R
                    .string.meter_hour),
                    SI.METER.divide(NonSI.HOUR)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.meter_minute),
                    SI.METER.divide(NonSI.MINUTE)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.meter_second),
                    SI.METER.divide(SI.SECOND)));

            unitList.add(new UnitEntry(this.context.getString(R
                    .string.mile_hour),
                    NonSI.MILES_PER_HOUR));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.mile_minute),
                    NonSI.MILE.divide(NonSI.MINUTE)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.mile_second),
                    NonSI.MILE.divide(SI.SECOND)));
            // The speed of light is about 299792458 m/s, so 1 of this unit is about 1.079e9 km/h.
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.speed_light),
                    NonSI.C));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.foot_hour),
                    NonSI.FOOT.divide(NonSI.HOUR)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.foot_minute),
                    NonSI.FOOT.divide(NonSI.MINUTE)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.foot_second),
                    NonSI.FOOT.divide(SI.SECOND)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.inch_hour),
                    NonSI.INCH.divide(NonSI.HOUR)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.inch_minute),
                    NonSI.INCH.divide(NonSI.MINUTE)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.inch_second),
                    NonSI.INCH.divide(SI.SECOND)));
            unitList.add(new UnitEntry(this.context.getString(R.string.knot),
                    NonSI.KNOT));
            unitList.add(new UnitEntry(this.context.getString(R.string.mach),
                    NonSI.MACH));
            // mach comes last in the list; the library gives it a fixed speed value.
            categories.add(new UnitGroup(this.context.getString(R.string.speed), unitList));

            // The Acceleration group divides each length by the second squared.
            unitList = new ArrayList<>();

            // The length is divided by a squared second, so 1 km/s² is 1000 m/s².
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.kilometri_su_secondo_quadrato),
                    SI.KILOMETER.divide(SI.SECOND.pow(2))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.metri_su_secondo_quadrato),
                    SI.METER.divide(SI.SECOND.pow(2))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.centimetri_su_secondo_quadrato),
                    SI.CENTIMETER.divide(SI.SECOND.pow(2))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.millimetri_su_secondo_quadrato),
                    SI.MILLIMETER.divide(SI.SECOND.pow(2))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.mile_su_secondo_quadrato),
                    NonSI.MILE.divide(SI.SECOND.pow(2))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.foot_su_secondo_quadrato),
                    NonSI.FOOT.divide(SI.SECOND.pow(2))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.inch_su_secondo_quadrato),
                    NonSI.INCH.divide(SI.SECOND.pow(2))));
            // The acceleration group ends with the inch per second squared entry.
            categories.add(new UnitGroup(this.context.getString(R
                    .string.acceleration), unitList));

            // The Temperature group holds units whose zero points differ, so converting between
            // them applies an offset as well as a scale.
            unitList = new ArrayList<>();
            // For example, 0 °C converts to 32 °F and 273.15 K, and 100 °C converts to 212 °F.
            unitList.add(new UnitEntry(this.context.getString(R.string.celsius),
                    SI.CELSIUS));
            unitList.add(new UnitEntry(this.context.getString(R.string.fahrenheit),
                    NonSI.FAHRENHEIT));
            unitList.add(new UnitEntry(this.context.getString(R.string.kelvin),
                    SI.KELVIN));
            // Rankine uses Fahrenheit-sized degrees counted from absolute zero, so 0 °C is 491.67
            // °R.
            unitList.add(new UnitEntry(this.context.getString(R.string.rankine),
                    NonSI.RANKINE));
            // The group title is built like the others, through the same context as the labels.
            categories.add(new UnitGroup(this.context.getString(R
                    .string.temperature), unitList));


            // The Time group runs from year down to picosecond, then the sidereal year and day are
            // appended after the smallest units.
            unitList = new ArrayList<>();
            unitList.add(new UnitEntry(this.context.getString(R.string.year),
                    NonSI.YEAR));
            unitList.add(new UnitEntry(this.context.getString(R.string.month),
                    NonSI.MONTH));
            unitList.add(new UnitEntry(this.context.getString(R.string.week),
                    NonSI.WEEK));
            unitList.add(new UnitEntry(this.context.getString(R.string.day),
                    NonSI.DAY));
            unitList.add(new UnitEntry(this.context.getString(R.string.hour),
                    NonSI.HOUR));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.minute_time),
                    NonSI.MINUTE));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.second_time),
                    SI.SECOND));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.milli_second),
                    SI.MILLI(SI.SECOND)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.micro_second),
                    SI.MICRO(SI.SECOND)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.nano_second),
                    SI.NANO(SI.SECOND)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.pico_second),
                    SI.PICO(SI.SECOND)));
            // The sidereal units are appended after the picosecond, so the group is not in size
            // order at its end.
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.year_sidereo),
                    NonSI.YEAR_SIDEREAL));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.day_sidereo),
                    NonSI.DAY_SIDEREAL));
            // Time is added to categories like every other group, before the final sort.
            categories.add(new UnitGroup(this.context.getString(R.string.time), unitList));


            // The Electric current group lists the ampere by prefix, then compound units that each
            // reduce to amperes.
            unitList = new ArrayList<>();
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.giga_ampere),
                    SI.GIGA(SI.AMPERE)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.mega_ampere),
                    SI.MEGA(SI.AMPERE)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.kilo_ampere),
                    SI.KILO(SI.AMPERE)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.ampere),
                    SI.AMPERE));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.milli_ampere),
                    SI.MILLI(SI.AMPERE)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.micro_ampere),
                    SI.MICRO(SI.AMPERE)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.nano_ampere),
                    SI.NANO(SI.AMPERE)));
            // One coulomb per second is one ampere, as are the volt per ohm, watt per volt and
            // weber per henry entries below.
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.coulomb_su_second),
                    SI.COULOMB.divide(SI.SECOND)));
            unitList.add(new UnitEntry(this.context.getString(R.string.gilbert),
                    NonSI.GILBERT));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.volt_su_ohm),
                    SI.VOLT.divide(SI.OHM)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.watt_su_volt),
                    SI.WATT.divide(SI.VOLT)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.weber_su_henry),
                    SI.WEBER.divide(SI.HENRY)));

            // The gilbert is the only entry here taken straight from the library's non-SI units
            // and not built from a ratio.
            categories.add(new UnitGroup(this.context.getString(R
                    .string.electric_current), unitList));


            // The Energy group mixes the electronvolt with joule-based units.
            unitList = new ArrayList<>();
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.electron_volt),
                    NonSI.ELECTRON_VOLT));
            // Watt times second is dimensionally a joule, so 1 of this unit converts to 1 J.
            unitList.add(new UnitEntry(this.context.getString(R.string.watt_per_second),
                    SI.WATT.times(SI.SECOND)));
            unitList.add(new UnitEntry(this.context.getString(R.string.joule),
                    SI.JOULE));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.kilo_joule),
                    SI.KILO(SI.JOULE)));
            // 1 kWh is 1000 W × 3600 s, which is 3.6e6 J or 3600 kJ.
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.kilowatt_ora),
                    SI.KILO(SI.WATT).times(NonSI.HOUR)));
            // Energy is added to categories like every other group, before the final sort.
            categories.add(new UnitGroup(this.context.getString(R.string.energy), unitList));


            // The Power group lists horsepower, joule-per-time rates and prefixed watts.
            unitList = new ArrayList<>();
            unitList.add(new UnitEntry(this.context.getString(R.string.horsepower),
                    NonSI.HORSEPOWER));
            // 1 J/h is 1/3600 W, and 1 J/min is 1/60 W; 1 J/s equals 1 W.
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.joule_su_hour),
                    SI.JOULE.divide(NonSI.HOUR)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.joule_su_minute),
                    SI.JOULE.divide(NonSI.MINUTE)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.joule_su_second),
                    SI.JOULE.divide(SI.SECOND)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.mega_watt),
                    SI.MEGA(SI.WATT)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.kilo_watt),
                    SI.KILO(SI.WATT)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.watt),
                    SI.WATT));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.milli_watt),
                    SI.MILLI(SI.WATT)));
            // Power is added after its milliwatt entry completes the list.
            categories.add(new UnitGroup(this.context.getString(R.string.power), unitList));


            // The Force group has dyne, kilogram-force, newton and pound-force, listed in that
            // order.
            unitList = new ArrayList<>();
            unitList.add(new UnitEntry(this.context.getString(R.string.dyne),
                    NonSI.DYNE));
            // 1 kgf is 9.80665 N, while 1 dyne is 1e-5 N.
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.kilogram_force),
                    NonSI.KILOGRAM_FORCE));
            unitList.add(new UnitEntry(this.context.getString(R.string.newton),
                    SI.NEWTON));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.pound_force),
                    NonSI.POUND_FORCE));
            // Force is added to categories like every other group, before the final sort.
            categories.add(new UnitGroup(this.context.getString(R.string.force), unitList));

            // Called only after context and categories are set above, which the add methods rely
            // on; frequency lands between force and luminance in the list before sorting.
            addFrequencyUnits();

            // The Luminance group gives luminous intensity per area with several area units.
            unitList = new ArrayList<>();
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.candela_su_square_meter),
                    SI.CANDELA.divide(SI.METER.pow(2))));
            // 1 kcd/m² is 1000 cd/m², and 1 cd/cm² is 1e4 cd/m².
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.kilo_candela_su_squared_meter),
                    SI.KILO(SI.CANDELA).divide(SI.METER.pow(2))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.candela_su_square_centi_meter),
                    SI.CANDELA.divide(SI.CENTIMETER.pow(2))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.candela_su_square_foot),
                    SI.CANDELA.divide(NonSI.FOOT.pow(2))));
            unitList.add(new UnitEntry(this.context.getString(R.string.lambert),
                    NonSI.LAMBERT));
            // Luminance is added before the remaining three groups that come from helper methods.
            categories.add(new UnitGroup(this.context.getString(R.string.luminance), unitList));


            // These three helpers also depend on the fields assigned at the start of init.
            addRadioactivityUnits();
            addTorqueUnits();
            addDataSizeUnits();

            // Sorts the shared list in place with UnitGroupComparator. Collections.sort is stable,
            // so groups the comparator ranks as equal keep the order in which they were added.
            Collections.sort(categories, UnitGroupComparator.getInstance());
        }
    }
}
