package com.pierfrancescosoffritti.onecalculator.converter;

import javax.measure.unit.NonSI;
import javax.measure.unit.SI;

import android.content.Context;

import it.meltania.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UnitRegistry {
    private static UnitRegistry instance = new UnitRegistry();

    private Context context;
    List categories;

    private UnitRegistry() {
    }

    public static UnitRegistry getInstance() {
        return instance;
    }


    private void addFrequencyUnits() {

        List unitList = new ArrayList();
        unitList.add(new UnitEntry(context.getString(R.string.tera_hertz),
                SI.c(SI.m)));

        unitList.add(new UnitEntry(context.getString(R.string.giga_hertz),
                SI.d(SI.m)));

        unitList.add(new UnitEntry(context.getString(R.string.mega_hertz),
                SI.e(SI.m)));

        unitList.add(new UnitEntry(context.getString(R.string.kilo_hertz),
                SI.f(SI.m)));

        unitList.add(new UnitEntry(context.getString(R.string.hertz),
                SI.m));

        unitList.add(new UnitEntry(context.getString(R.string.milli_hertz),
                SI.k(SI.m)));

        unitList.add(new UnitEntry(context.getString(R.string.micro_hertz),
                SI.l(SI.m)));

        unitList.add(new UnitEntry(context.getString(R.string.nano_hertz),
                SI.m(SI.m)));

        unitList.add(new UnitEntry(context.getString(R.string.gradi_su_ora),
                NonSI.M.c(NonSI.r)));

        unitList.add(new UnitEntry(context.getString(R.string.gradi_su_minuto),
                NonSI.M.c(NonSI.q)));

        unitList.add(new UnitEntry(context.getString(R.string.gradi_su_secondo),
                NonSI.M.c(SI.h)));

        unitList.add(new UnitEntry(context.getString(R.string.rad_su_ora),
                SI.j.c(NonSI.r)));

        unitList.add(new UnitEntry(context.getString(R.string.rad_su_minuto),
                SI.j.c(NonSI.q)));

        unitList.add(new UnitEntry(context.getString(R.string.rad_su_secondo),
                SI.j.c(SI.h)));

        categories.add(new UnitGroup(context.getString(R.string.frequency), unitList));
    }


    private void addRadioactivityUnits() {

        List unitList = new ArrayList();
        unitList.add(new UnitEntry(context.getString(R.string.becquerel),
                SI.C));

        unitList.add(new UnitEntry(context.getString(R.string.kilo_becquerel),
                SI.f(SI.C)));

        unitList.add(new UnitEntry(context.getString(R.string.mega_becquerel),
                SI.e(SI.C)));

        unitList.add(new UnitEntry(context.getString(R.string.giga_becquerel),
                SI.d(SI.C)));

        unitList.add(new UnitEntry(context.getString(R.string.tera_becquerel),
                SI.c(SI.C)));

        unitList.add(new UnitEntry(context.getString(R.string.curie),
                NonSI.as));

        unitList.add(new UnitEntry(context.getString(R.string.rutherford),
                NonSI.at));

        categories.add(new UnitGroup(context.getString(R.string.radioactivity), unitList));
    }

    private void addTorqueUnits() {

        List unitList = new ArrayList();
        unitList.add(new UnitEntry(context.getString(R.string.mega_newton_metro),
                SI.e(SI.n_2).b(SI.f)));

        unitList.add(new UnitEntry(context.getString(R.string.kilo_newton_metro),
                SI.f(SI.n_2).b(SI.f)));

        unitList.add(new UnitEntry(context.getString(R.string.newton_metro),
                SI.n_2.b(SI.f)));

        unitList.add(new UnitEntry(context.getString(R.string.milli_newton_metro),
                SI.k(SI.n_2).b(SI.f)));

        unitList.add(new UnitEntry(context.getString(R.string.micro_newton_metro),
                SI.l(SI.n_2).b(SI.f)));

        unitList.add(new UnitEntry(context.getString(R.string.kilogram_force_metre),
                NonSI.aj.b(SI.f)));

        unitList.add(new UnitEntry(context.getString(R.string.kilogram_force_centi_metre),
                NonSI.aj.b(SI.P)));

        unitList.add(new UnitEntry(context.getString(R.string.dyne_meter),
                NonSI.ai.b(SI.f)));

        unitList.add(new UnitEntry(context.getString(R.string.dyne_centi_meter),
                NonSI.ai.b(SI.j(SI.f))));

        unitList.add(new UnitEntry(context.getString(R.string.dyne_milli_meter),
                NonSI.ai.b(SI.k(SI.f))));

        categories.add(new UnitGroup(context.getString(R.string.torque), unitList));
    }


    private void addDataSizeUnits() {

        List unitList = new ArrayList();

        unitList.add(new UnitEntry(context.getString(R.string.exa_byte),
                SI.a(NonSI.aa)));

        unitList.add(new UnitEntry(context.getString(R.string.peta_byte),
                SI.b(NonSI.aa)));

        unitList.add(new UnitEntry(context.getString(R.string.tera_byte),
                SI.c(NonSI.aa)));

        unitList.add(new UnitEntry(context.getString(R.string.giga_byte),
                SI.d(NonSI.aa)));

        unitList.add(new UnitEntry(context.getString(R.string.mega_byte),
                SI.e(NonSI.aa)));

        unitList.add(new UnitEntry(context.getString(R.string.kilo_byte),
                SI.f(NonSI.aa)));

        unitList.add(new UnitEntry(context.getString(R.string.byte_s),
                NonSI.aa));


        unitList.add(new UnitEntry(context.getString(R.string.exa_bit),
                SI.a(SI.l)));

        unitList.add(new UnitEntry(context.getString(R.string.peta_bit),
                SI.b(SI.l)));

        unitList.add(new UnitEntry(context.getString(R.string.tera_bit),
                SI.c(SI.l)));


        unitList.add(new UnitEntry(context.getString(R.string.giga_bit),
                SI.d(SI.l)));

        unitList.add(new UnitEntry(context.getString(R.string.mega_bit),
                SI.e(SI.l)));

        unitList.add(new UnitEntry(context.getString(R.string.kilo_bit),
                SI.f(SI.l)));

        unitList.add(new UnitEntry(context.getString(R.string.bit),
                SI.l));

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

        categories.add(new UnitGroup(context.getString(R.string.data_size), unitList));

    }


    public final void init(Context context) {
        if (this.context == null) {
            this.context = context;

            categories = new ArrayList();

            List unitList = new ArrayList();
            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_metro),
                    SI.N));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.hecto_metro),
                    SI.g(SI.f)));
            unitList.add(new UnitEntry(this.context.getString(R.string.deka_metro),
                    SI.h(SI.f)));
            unitList.add(new UnitEntry(this.context.getString(R.string.metro),
                    SI.f));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.deci_meter),
                    SI.i(SI.f)));
            unitList.add(new UnitEntry(this.context.getString(R.string.centi_metro),
                    SI.P));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.milli_metro),
                    SI.R));
            unitList.add(new UnitEntry(this.context.getString(R.string.micro_metro),
                    SI.l(SI.f)));
            unitList.add(new UnitEntry(this.context.getString(R.string.nano_metro),
                    SI.m(SI.f)));
            unitList.add(new UnitEntry(this.context.getString(R.string.pico_metro),
                    SI.n(SI.f)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.angstrong),
                    NonSI.j));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.astronomical_unit),
                    NonSI.k_2));
            unitList.add(new UnitEntry(this.context.getString(R.string.foot),
                    NonSI.d));
            unitList.add(new UnitEntry(this.context.getString(R.string.inch),
                    NonSI.g));
            unitList.add(new UnitEntry(this.context.getString(R.string.yard),
                    NonSI.f));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.light_year),
                    NonSI.l));
            unitList.add(new UnitEntry(this.context.getString(R.string.mile),
                    NonSI.h));
            unitList.add(new UnitEntry(this.context.getString(R.string.nautical_mile),
                    NonSI.i));
            unitList.add(new UnitEntry(this.context.getString(R.string.parsec),
                    NonSI.m));
            categories.add(new UnitGroup(this.context.getString(R.string.length), unitList));

            unitList = new ArrayList<>();
            unitList.add(new UnitEntry(this.context.getString(R.string.liter),
                    NonSI.aw));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.hecto_liter),
                    SI.g(NonSI.aw)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.deci_liter),
                    SI.i(NonSI.aw)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.centi_liter),
                    SI.j(NonSI.aw)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.milli_liter),
                    SI.k(NonSI.aw)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.micro_liter),
                    SI.l(NonSI.aw)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.cubic_meter),
                    SI.L));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.cubic_inch),
                    NonSI.ax));
            unitList.add(new UnitEntry(this.context.getString(R.string.gallon_US),
                    NonSI.ay));
            unitList.add(new UnitEntry(this.context.getString(R.string.gallon_UK),
                    NonSI.aB));
            categories.add(new UnitGroup(this.context.getString(R.string.volume), unitList));

            unitList = new ArrayList<>();
            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_gram),
                    SI.f(SI.i)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.hecto_gram), SI.g(SI.i)));
            unitList.add(new UnitEntry(this.context.getString(R.string.deka_gram),
                    SI.h(SI.i)));
            unitList.add(new UnitEntry(this.context.getString(R.string.gram),
                    SI.i));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.centi_gram), SI.j(SI.i)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.milli_gram), SI.k(SI.i)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.micro_gram), SI.l(SI.i)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.nano_gram), SI.m(SI.i)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.pico_gram), SI.n(SI.i)));
            unitList.add(new UnitEntry(this.context.getString(R.string.ton_us),
                    NonSI.D));
            unitList.add(new UnitEntry(this.context.getString(R.string.ton_uk),
                    NonSI.E));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.metric_ton),
                    NonSI.F));
            unitList.add(new UnitEntry(this.context.getString(R.string.ounces),
                    NonSI.C));
            unitList.add(new UnitEntry(this.context.getString(R.string.pounds),
                    NonSI.B));
            unitList.add(new UnitEntry(this.context.getString(R.string.stone),
                    ConverterUnits.pennyweight));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.troy_ounce),
                    ConverterUnits.troyOunce));
            categories.add(new UnitGroup(this.context.getString(R.string.mass), unitList));

            unitList = new ArrayList<>();
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_kilo_meter),
                    SI.f(SI.f).e(2)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_hecto_meter),
                    SI.g(SI.f).e(2)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_deca_meter),
                    SI.h(SI.f).e(2)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_meter),
                    SI.f.e(2)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_deci_meter),
                    SI.i(SI.f).e(2)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_centi_meter),
                    SI.j(SI.f).e(2)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_milli_meter),
                    SI.k(SI.f).e(2)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_micro_meter),
                    SI.l(SI.f).e(2)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_nano_meter),
                    SI.m(SI.f).e(2)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_pico_meter),
                    SI.n(SI.f).e(2)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.hectar),
                    NonSI.Z));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_inch),
                    NonSI.g.e(2)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_foot),
                    NonSI.d.e(2)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_yard),
                    NonSI.f.e(2)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_mile),
                    NonSI.h.e(2)));
            unitList.add(new UnitEntry(this.context.getString(R.string.acre),
                    ConverterUnits.acre));
            unitList.add(new UnitEntry(this.context.getString(R.string.cent),
                    ConverterUnits.percent));
            categories.add(new UnitGroup(this.context.getString(R.string.area), unitList));

            unitList = new ArrayList<>();
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.kilo_gram_su_kilometrimetri_cubi),
                    SI.d.c(SI.N.e(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_gram_su_hectometri_cubi),
                    SI.d.c(SI.g(SI.f).e(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_gram_su_decametri_cubi),
                    SI.d.c(SI.h(SI.f).e(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_gram_su_metri_cubi),
                    SI.d.c(SI.f.e(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_gram_su_decimetri_cubi),
                    SI.d.c(SI.i(SI.f).e(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_gram_su_centimetri_cubi),
                    SI.d.c(SI.P.e(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_gram_su_millimetri_cubi),
                    SI.d.c(SI.k(SI.f).e(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_gram_su_micrometri_cubi),
                    SI.d.c(SI.l(SI.f).e(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_gram_su_nanometri_cubi),
                    SI.d.c(SI.m(SI.f).e(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_gram_su_picometri_cubi),
                    SI.d.c(SI.n(SI.f).e(3))));

            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_gram_su_liter),
                    SI.f(SI.i).c(NonSI.aw)));

            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_gram_su_milli_liter),
                    SI.f(SI.i).c(SI.k(NonSI.aw))));

            unitList.add(new UnitEntry(this.context.getString(R
                    .string.kilo_gram_su_kilometrimetri_cubi),
                    SI.d.c(SI.N.e(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.gram_su_hectometri_cubi),
                    SI.i.c(SI.g(SI.f).e(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.gram_su_decametri_cubi),
                    SI.i.c(SI.h(SI.f).e(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.gram_su_metri_cubi),
                    SI.i.c(SI.f.e(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.gram_su_decimetri_cubi),
                    SI.i.c(SI.i(SI.f).e(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.gram_su_centimetri_cubi),
                    SI.i.c(SI.P.e(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.gram_su_millimetri_cubi),
                    SI.i.c(SI.k(SI.f).e(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.gram_su_micrometri_cubi),
                    SI.i.c(SI.l(SI.f).e(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.gram_su_nanometri_cubi),
                    SI.i.c(SI.m(SI.f).e(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.gram_su_picometri_cubi),
                    SI.i.c(SI.n(SI.f).e(3))));

            unitList.add(new UnitEntry(this.context.getString(R.string.gram_su_liter),
                    SI.i.c(NonSI.aw)));

            unitList.add(new UnitEntry(this.context.getString(R.string.gram_su_milli_liter),
                    SI.i.c(SI.k(NonSI.aw))));

            unitList.add(new UnitEntry(this.context.getString(R
                    .string.milli_gram_su_centrimetri_cubi),
                    SI.k(SI.i).c(SI.j(SI.f).e(3))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.milli_gram_su_metri_cubi),
                    SI.k(SI.i).c(SI.f.e(3))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.milli_gram_su_liter),
                    SI.k(SI.i).c(NonSI.aw)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.milli_gram_su_milli_liter),
                    SI.k(SI.i).c(SI.k(NonSI.aw))));

            unitList.add(new UnitEntry(this.context.getString(R
                    .string.ounce_su_cubic_inche),
                    NonSI.C.c(NonSI.g.e(3))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.pound_su_cubic_foot),
                    NonSI.B.c(NonSI.d.e(3))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.pound_su_cubic_inche),
                    NonSI.B.c(NonSI.g.e(3))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.pound_su_cubic_yard),
                    NonSI.B.c(NonSI.f.e(3))));
            categories.add(new UnitGroup(this.context.getString(R.string.density), unitList));

            unitList = new ArrayList<>();
            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_pascal),
                    SI.f(SI.o)));
            unitList.add(new UnitEntry(this.context.getString(R.string.hecto_pascal),
                    SI.g(SI.o)));
            unitList.add(new UnitEntry(this.context.getString(R.string.deca_pascal),
                    SI.h(SI.o)));
            unitList.add(new UnitEntry(this.context.getString(R.string.pascal),
                    SI.o));
            unitList.add(new UnitEntry(this.context.getString(R.string.deci_pascal),
                    SI.i(SI.o)));
            unitList.add(new UnitEntry(this.context.getString(R.string.centi_pascal),
                    SI.j(SI.o)));
            unitList.add(new UnitEntry(this.context.getString(R.string.milli_pascal),
                    SI.k(SI.o)));
            unitList.add(new UnitEntry(this.context.getString(R.string.bar),
                    NonSI.an));
             unitList.add(new UnitEntry(this.context.getString(R.string.milli_bar),
                    SI.k(NonSI.an)));

            unitList.add(new UnitEntry(this.context.getString(R
                    .string.standard_atmosphere),
                    NonSI.am));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.inch_of_mercury),
                    NonSI.ap));
            unitList.add(new UnitEntry(this.context.getString(R.string.torr),
                    NonSI.ao));

            unitList.add(new UnitEntry(this.context.getString(R
                    .string.kg_force_su_square_cm),
                    NonSI.aj.c(SI.P.e(2))));
            unitList.add(new UnitEntry(this.context.getString(R.string.PSI),
                    ConverterUnits.poundForce));

            categories.add(new UnitGroup(this.context.getString(R.string.pressure), unitList));

            unitList = new ArrayList<>();
            unitList.add(new UnitEntry(this.context.getString(R.string.degree),
                    NonSI.M));
            unitList.add(new UnitEntry(this.context.getString(R.string.radian),
                    SI.j));
            unitList.add(new UnitEntry(this.context.getString(R.string.grad),
                    NonSI.Q));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.minute_angle),
                    NonSI.N));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.second_angle),
                    NonSI.O));
            categories.add(new UnitGroup(this.context.getString(R.string.angle), unitList));

            unitList = new ArrayList<>();
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.kilometers_hour),
                    NonSI.T));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.kilometers_minute),
                    SI.N.c(NonSI.q)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.kilometers_second),
                    SI.N.c(SI.h)));

            unitList.add(new UnitEntry(this.context.getString(R
                    .string.meter_hour),
                    SI.f.c(NonSI.r)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.meter_minute),
                    SI.f.c(NonSI.q)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.meter_second),
                    SI.f.c(SI.h)));

            unitList.add(new UnitEntry(this.context.getString(R
                    .string.mile_hour),
                    NonSI.R));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.mile_minute),
                    NonSI.h.c(NonSI.q)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.mile_second),
                    NonSI.h.c(SI.h)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.speed_light),
                    NonSI.W));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.foot_hour),
                    NonSI.d.c(NonSI.r)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.foot_minute),
                    NonSI.d.c(NonSI.q)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.foot_second),
                    NonSI.d.c(SI.h)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.inch_hour),
                    NonSI.g.c(NonSI.r)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.inch_minute),
                    NonSI.g.c(NonSI.q)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.inch_second),
                    NonSI.g.c(SI.h)));
            unitList.add(new UnitEntry(this.context.getString(R.string.knot),
                    NonSI.U));
            unitList.add(new UnitEntry(this.context.getString(R.string.mach),
                    NonSI.V));
            categories.add(new UnitGroup(this.context.getString(R.string.speed), unitList));

            unitList = new ArrayList<>();

            unitList.add(new UnitEntry(this.context.getString(R
                    .string.kilometri_su_secondo_quadrato),
                    SI.N.c(SI.h.e(2))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.metri_su_secondo_quadrato),
                    SI.f.c(SI.h.e(2))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.centimetri_su_secondo_quadrato),
                    SI.P.c(SI.h.e(2))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.millimetri_su_secondo_quadrato),
                    SI.R.c(SI.h.e(2))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.mile_su_secondo_quadrato),
                    NonSI.h.c(SI.h.e(2))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.foot_su_secondo_quadrato),
                    NonSI.d.c(SI.h.e(2))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.inch_su_secondo_quadrato),
                    NonSI.g.c(SI.h.e(2))));
            categories.add(new UnitGroup(this.context.getString(R
                    .string.acceleration), unitList));

            unitList = new ArrayList<>();
            unitList.add(new UnitEntry(this.context.getString(R.string.celsius),
                    SI.z));
            unitList.add(new UnitEntry(this.context.getString(R.string.fahrenheit),
                    NonSI.K));
            unitList.add(new UnitEntry(this.context.getString(R.string.kelvin),
                    SI.c));
            unitList.add(new UnitEntry(this.context.getString(R.string.rankine),
                    NonSI.J));
            categories.add(new UnitGroup(this.context.getString(R
                    .string.temperature), unitList));


            unitList = new ArrayList<>();
            unitList.add(new UnitEntry(this.context.getString(R.string.year),
                    NonSI.u));
            unitList.add(new UnitEntry(this.context.getString(R.string.month),
                    NonSI.v));
            unitList.add(new UnitEntry(this.context.getString(R.string.week),
                    NonSI.t));
            unitList.add(new UnitEntry(this.context.getString(R.string.day),
                    NonSI.s));
            unitList.add(new UnitEntry(this.context.getString(R.string.hour),
                    NonSI.r));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.minute_time),
                    NonSI.q));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.second_time),
                    SI.h));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.milli_second),
                    SI.k(SI.h)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.micro_second),
                    SI.l(SI.h)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.nano_second),
                    SI.m(SI.h)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.pico_second),
                    SI.n(SI.h)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.year_sidereo),
                    NonSI.x));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.day_sidereo),
                    NonSI.w));
            categories.add(new UnitGroup(this.context.getString(R.string.time), unitList));


            unitList = new ArrayList<>();
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.giga_ampere),
                    SI.d(SI.a)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.mega_ampere),
                    SI.e(SI.a)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.kilo_ampere),
                    SI.f(SI.a)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.ampere),
                    SI.a));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.milli_ampere),
                    SI.k(SI.a)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.micro_ampere),
                    SI.l(SI.a)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.nano_ampere),
                    SI.m(SI.a)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.coulomb_su_second),
                    SI.r.c(SI.h)));
            unitList.add(new UnitEntry(this.context.getString(R.string.gilbert),
                    NonSI.ac));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.volt_su_ohm),
                    SI.s.c(SI.u)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.watt_su_volt),
                    SI.q.c(SI.s)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.weber_su_henry),
                    SI.w.c(SI.y)));

            categories.add(new UnitGroup(this.context.getString(R
                    .string.electric_current), unitList));


            unitList = new ArrayList<>();
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.electron_volt),
                    NonSI.ae));
            unitList.add(new UnitEntry(this.context.getString(R.string.watt_per_second),
                    SI.q.b(SI.h)));
            unitList.add(new UnitEntry(this.context.getString(R.string.joule),
                    SI.p));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.kilo_joule),
                    SI.f(SI.p)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.kilowatt_ora),
                    SI.f(SI.q).b(NonSI.r)));
            categories.add(new UnitGroup(this.context.getString(R.string.energy), unitList));


            unitList = new ArrayList<>();
            unitList.add(new UnitEntry(this.context.getString(R.string.horsepower),
                    NonSI.al));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.joule_su_hour),
                    SI.p.c(NonSI.r)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.joule_su_minute),
                    SI.p.c(NonSI.q)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.joule_su_second),
                    SI.p.c(SI.h)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.mega_watt),
                    SI.e(SI.q)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.kilo_watt),
                    SI.f(SI.q)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.watt),
                    SI.q));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.milli_watt),
                    SI.k(SI.q)));
            categories.add(new UnitGroup(this.context.getString(R.string.power), unitList));


            unitList = new ArrayList<>();
            unitList.add(new UnitEntry(this.context.getString(R.string.dyne),
                    NonSI.ai));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.kilogram_force),
                    NonSI.aj));
            unitList.add(new UnitEntry(this.context.getString(R.string.newton),
                    SI.n_2));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.pound_force),
                    NonSI.ak));
            categories.add(new UnitGroup(this.context.getString(R.string.force), unitList));

            addFrequencyUnits();

            unitList = new ArrayList<>();
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.candela_su_square_meter),
                    SI.b.c(SI.f.e(2))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.kilo_candela_su_squared_meter),
                    SI.f(SI.b).c(SI.f.e(2))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.candela_su_square_centi_meter),
                    SI.b.c(SI.P.e(2))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.candela_su_square_foot),
                    SI.b.c(NonSI.d.e(2))));
            unitList.add(new UnitEntry(this.context.getString(R.string.lambert),
                    NonSI.af));
            categories.add(new UnitGroup(this.context.getString(R.string.luminance), unitList));


            addRadioactivityUnits();
            addTorqueUnits();
            addDataSizeUnits();

            Collections.sort(categories, UnitGroupComparator.getInstance());
        }
    }
}
