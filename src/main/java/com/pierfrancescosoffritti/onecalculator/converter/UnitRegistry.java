package com.pierfrancescosoffritti.onecalculator.converter;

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
                javax.measure.b.k.c(javax.measure.b.k.m)));

        unitList.add(new UnitEntry(context.getString(R.string.giga_hertz),
                javax.measure.b.k.d(javax.measure.b.k.m)));

        unitList.add(new UnitEntry(context.getString(R.string.mega_hertz),
                javax.measure.b.k.e(javax.measure.b.k.m)));

        unitList.add(new UnitEntry(context.getString(R.string.kilo_hertz),
                javax.measure.b.k.f(javax.measure.b.k.m)));

        unitList.add(new UnitEntry(context.getString(R.string.hertz),
                javax.measure.b.k.m));

        unitList.add(new UnitEntry(context.getString(R.string.milli_hertz),
                javax.measure.b.k.k(javax.measure.b.k.m)));

        unitList.add(new UnitEntry(context.getString(R.string.micro_hertz),
                javax.measure.b.k.l(javax.measure.b.k.m)));

        unitList.add(new UnitEntry(context.getString(R.string.nano_hertz),
                javax.measure.b.k.m(javax.measure.b.k.m)));

        unitList.add(new UnitEntry(context.getString(R.string.gradi_su_ora),
                javax.measure.b.h.M.c(javax.measure.b.h.r)));

        unitList.add(new UnitEntry(context.getString(R.string.gradi_su_minuto),
                javax.measure.b.h.M.c(javax.measure.b.h.q)));

        unitList.add(new UnitEntry(context.getString(R.string.gradi_su_secondo),
                javax.measure.b.h.M.c(javax.measure.b.k.h)));

        unitList.add(new UnitEntry(context.getString(R.string.rad_su_ora),
                javax.measure.b.k.j.c(javax.measure.b.h.r)));

        unitList.add(new UnitEntry(context.getString(R.string.rad_su_minuto),
                javax.measure.b.k.j.c(javax.measure.b.h.q)));

        unitList.add(new UnitEntry(context.getString(R.string.rad_su_secondo),
                javax.measure.b.k.j.c(javax.measure.b.k.h)));

        categories.add(new UnitGroup(context.getString(R.string.frequency), unitList));
    }


    private void addRadioactivityUnits() {

        List unitList = new ArrayList();
        unitList.add(new UnitEntry(context.getString(R.string.becquerel),
                javax.measure.b.k.C));

        unitList.add(new UnitEntry(context.getString(R.string.kilo_becquerel),
                javax.measure.b.k.f(javax.measure.b.k.C)));

        unitList.add(new UnitEntry(context.getString(R.string.mega_becquerel),
                javax.measure.b.k.e(javax.measure.b.k.C)));

        unitList.add(new UnitEntry(context.getString(R.string.giga_becquerel),
                javax.measure.b.k.d(javax.measure.b.k.C)));

        unitList.add(new UnitEntry(context.getString(R.string.tera_becquerel),
                javax.measure.b.k.c(javax.measure.b.k.C)));

        unitList.add(new UnitEntry(context.getString(R.string.curie),
                javax.measure.b.h.as));

        unitList.add(new UnitEntry(context.getString(R.string.rutherford),
                javax.measure.b.h.at));

        categories.add(new UnitGroup(context.getString(R.string.radioactivity), unitList));
    }

    private void addTorqueUnits() {

        List unitList = new ArrayList();
        unitList.add(new UnitEntry(context.getString(R.string.mega_newton_metro),
                javax.measure.b.k.e(javax.measure.b.k.n_2).b(javax.measure.b.k.f)));

        unitList.add(new UnitEntry(context.getString(R.string.kilo_newton_metro),
                javax.measure.b.k.f(javax.measure.b.k.n_2).b(javax.measure.b.k.f)));

        unitList.add(new UnitEntry(context.getString(R.string.newton_metro),
                javax.measure.b.k.n_2.b(javax.measure.b.k.f)));

        unitList.add(new UnitEntry(context.getString(R.string.milli_newton_metro),
                javax.measure.b.k.k(javax.measure.b.k.n_2).b(javax.measure.b.k.f)));

        unitList.add(new UnitEntry(context.getString(R.string.micro_newton_metro),
                javax.measure.b.k.l(javax.measure.b.k.n_2).b(javax.measure.b.k.f)));

        unitList.add(new UnitEntry(context.getString(R.string.kilogram_force_metre),
                javax.measure.b.h.aj.b(javax.measure.b.k.f)));

        unitList.add(new UnitEntry(context.getString(R.string.kilogram_force_centi_metre),
                javax.measure.b.h.aj.b(javax.measure.b.k.P)));

        unitList.add(new UnitEntry(context.getString(R.string.dyne_meter),
                javax.measure.b.h.ai.b(javax.measure.b.k.f)));

        unitList.add(new UnitEntry(context.getString(R.string.dyne_centi_meter),
                javax.measure.b.h.ai.b(javax.measure.b.k.j(javax.measure.b.k.f))));

        unitList.add(new UnitEntry(context.getString(R.string.dyne_milli_meter),
                javax.measure.b.h.ai.b(javax.measure.b.k.k(javax.measure.b.k.f))));

        categories.add(new UnitGroup(context.getString(R.string.torque), unitList));
    }


    private void addDataSizeUnits() {

        List unitList = new ArrayList();

        unitList.add(new UnitEntry(context.getString(R.string.exa_byte),
                javax.measure.b.k.a(javax.measure.b.h.aa)));

        unitList.add(new UnitEntry(context.getString(R.string.peta_byte),
                javax.measure.b.k.b(javax.measure.b.h.aa)));

        unitList.add(new UnitEntry(context.getString(R.string.tera_byte),
                javax.measure.b.k.c(javax.measure.b.h.aa)));

        unitList.add(new UnitEntry(context.getString(R.string.giga_byte),
                javax.measure.b.k.d(javax.measure.b.h.aa)));

        unitList.add(new UnitEntry(context.getString(R.string.mega_byte),
                javax.measure.b.k.e(javax.measure.b.h.aa)));

        unitList.add(new UnitEntry(context.getString(R.string.kilo_byte),
                javax.measure.b.k.f(javax.measure.b.h.aa)));

        unitList.add(new UnitEntry(context.getString(R.string.byte_s),
                javax.measure.b.h.aa));


        unitList.add(new UnitEntry(context.getString(R.string.exa_bit),
                javax.measure.b.k.a(javax.measure.b.k.l)));

        unitList.add(new UnitEntry(context.getString(R.string.peta_bit),
                javax.measure.b.k.b(javax.measure.b.k.l)));

        unitList.add(new UnitEntry(context.getString(R.string.tera_bit),
                javax.measure.b.k.c(javax.measure.b.k.l)));


        unitList.add(new UnitEntry(context.getString(R.string.giga_bit),
                javax.measure.b.k.d(javax.measure.b.k.l)));

        unitList.add(new UnitEntry(context.getString(R.string.mega_bit),
                javax.measure.b.k.e(javax.measure.b.k.l)));

        unitList.add(new UnitEntry(context.getString(R.string.kilo_bit),
                javax.measure.b.k.f(javax.measure.b.k.l)));

        unitList.add(new UnitEntry(context.getString(R.string.bit),
                javax.measure.b.k.l));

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
                    javax.measure.b.k.N));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.hecto_metro),
                    javax.measure.b.k.g(javax.measure.b.k.f)));
            unitList.add(new UnitEntry(this.context.getString(R.string.deka_metro),
                    javax.measure.b.k.h(javax.measure.b.k.f)));
            unitList.add(new UnitEntry(this.context.getString(R.string.metro),
                    javax.measure.b.k.f));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.deci_meter),
                    javax.measure.b.k.i(javax.measure.b.k.f)));
            unitList.add(new UnitEntry(this.context.getString(R.string.centi_metro),
                    javax.measure.b.k.P));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.milli_metro),
                    javax.measure.b.k.R));
            unitList.add(new UnitEntry(this.context.getString(R.string.micro_metro),
                    javax.measure.b.k.l(javax.measure.b.k.f)));
            unitList.add(new UnitEntry(this.context.getString(R.string.nano_metro),
                    javax.measure.b.k.m(javax.measure.b.k.f)));
            unitList.add(new UnitEntry(this.context.getString(R.string.pico_metro),
                    javax.measure.b.k.n(javax.measure.b.k.f)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.angstrong),
                    javax.measure.b.h.j));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.astronomical_unit),
                    javax.measure.b.h.k_2));
            unitList.add(new UnitEntry(this.context.getString(R.string.foot),
                    javax.measure.b.h.d));
            unitList.add(new UnitEntry(this.context.getString(R.string.inch),
                    javax.measure.b.h.g));
            unitList.add(new UnitEntry(this.context.getString(R.string.yard),
                    javax.measure.b.h.f));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.light_year),
                    javax.measure.b.h.l));
            unitList.add(new UnitEntry(this.context.getString(R.string.mile),
                    javax.measure.b.h.h));
            unitList.add(new UnitEntry(this.context.getString(R.string.nautical_mile),
                    javax.measure.b.h.i));
            unitList.add(new UnitEntry(this.context.getString(R.string.parsec),
                    javax.measure.b.h.m));
            categories.add(new UnitGroup(this.context.getString(R.string.length), unitList));

            unitList = new ArrayList<>();
            unitList.add(new UnitEntry(this.context.getString(R.string.liter),
                    javax.measure.b.h.aw));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.hecto_liter),
                    javax.measure.b.k.g(javax.measure.b.h.aw)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.deci_liter),
                    javax.measure.b.k.i(javax.measure.b.h.aw)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.centi_liter),
                    javax.measure.b.k.j(javax.measure.b.h.aw)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.milli_liter),
                    javax.measure.b.k.k(javax.measure.b.h.aw)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.micro_liter),
                    javax.measure.b.k.l(javax.measure.b.h.aw)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.cubic_meter),
                    javax.measure.b.k.L));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.cubic_inch),
                    javax.measure.b.h.ax));
            unitList.add(new UnitEntry(this.context.getString(R.string.gallon_US),
                    javax.measure.b.h.ay));
            unitList.add(new UnitEntry(this.context.getString(R.string.gallon_UK),
                    javax.measure.b.h.aB));
            categories.add(new UnitGroup(this.context.getString(R.string.volume), unitList));

            unitList = new ArrayList<>();
            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_gram),
                    javax.measure.b.k.f(javax.measure.b.k.i)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.hecto_gram), javax.measure.b.k.g(javax.measure.b.k.i)));
            unitList.add(new UnitEntry(this.context.getString(R.string.deka_gram),
                    javax.measure.b.k.h(javax.measure.b.k.i)));
            unitList.add(new UnitEntry(this.context.getString(R.string.gram),
                    javax.measure.b.k.i));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.centi_gram), javax.measure.b.k.j(javax.measure.b.k.i)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.milli_gram), javax.measure.b.k.k(javax.measure.b.k.i)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.micro_gram), javax.measure.b.k.l(javax.measure.b.k.i)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.nano_gram), javax.measure.b.k.m(javax.measure.b.k.i)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.pico_gram), javax.measure.b.k.n(javax.measure.b.k.i)));
            unitList.add(new UnitEntry(this.context.getString(R.string.ton_us),
                    javax.measure.b.h.D));
            unitList.add(new UnitEntry(this.context.getString(R.string.ton_uk),
                    javax.measure.b.h.E));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.metric_ton),
                    javax.measure.b.h.F));
            unitList.add(new UnitEntry(this.context.getString(R.string.ounces),
                    javax.measure.b.h.C));
            unitList.add(new UnitEntry(this.context.getString(R.string.pounds),
                    javax.measure.b.h.B));
            unitList.add(new UnitEntry(this.context.getString(R.string.stone),
                    ConverterUnits.pennyweight));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.troy_ounce),
                    ConverterUnits.troyOunce));
            categories.add(new UnitGroup(this.context.getString(R.string.mass), unitList));

            unitList = new ArrayList<>();
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_kilo_meter),
                    javax.measure.b.k.f(javax.measure.b.k.f).e(2)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_hecto_meter),
                    javax.measure.b.k.g(javax.measure.b.k.f).e(2)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_deca_meter),
                    javax.measure.b.k.h(javax.measure.b.k.f).e(2)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_meter),
                    javax.measure.b.k.f.e(2)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_deci_meter),
                    javax.measure.b.k.i(javax.measure.b.k.f).e(2)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_centi_meter),
                    javax.measure.b.k.j(javax.measure.b.k.f).e(2)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_milli_meter),
                    javax.measure.b.k.k(javax.measure.b.k.f).e(2)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_micro_meter),
                    javax.measure.b.k.l(javax.measure.b.k.f).e(2)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_nano_meter),
                    javax.measure.b.k.m(javax.measure.b.k.f).e(2)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_pico_meter),
                    javax.measure.b.k.n(javax.measure.b.k.f).e(2)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.hectar),
                    javax.measure.b.h.Z));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_inch),
                    javax.measure.b.h.g.e(2)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_foot),
                    javax.measure.b.h.d.e(2)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_yard),
                    javax.measure.b.h.f.e(2)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.square_mile),
                    javax.measure.b.h.h.e(2)));
            unitList.add(new UnitEntry(this.context.getString(R.string.acre),
                    ConverterUnits.acre));
            unitList.add(new UnitEntry(this.context.getString(R.string.cent),
                    ConverterUnits.percent));
            categories.add(new UnitGroup(this.context.getString(R.string.area), unitList));

            unitList = new ArrayList<>();
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.kilo_gram_su_kilometrimetri_cubi),
                    javax.measure.b.k.d.c(javax.measure.b.k.N.e(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_gram_su_hectometri_cubi),
                    javax.measure.b.k.d.c(javax.measure.b.k.g(javax.measure.b.k.f).e(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_gram_su_decametri_cubi),
                    javax.measure.b.k.d.c(javax.measure.b.k.h(javax.measure.b.k.f).e(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_gram_su_metri_cubi),
                    javax.measure.b.k.d.c(javax.measure.b.k.f.e(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_gram_su_decimetri_cubi),
                    javax.measure.b.k.d.c(javax.measure.b.k.i(javax.measure.b.k.f).e(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_gram_su_centimetri_cubi),
                    javax.measure.b.k.d.c(javax.measure.b.k.P.e(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_gram_su_millimetri_cubi),
                    javax.measure.b.k.d.c(javax.measure.b.k.k(javax.measure.b.k.f).e(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_gram_su_micrometri_cubi),
                    javax.measure.b.k.d.c(javax.measure.b.k.l(javax.measure.b.k.f).e(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_gram_su_nanometri_cubi),
                    javax.measure.b.k.d.c(javax.measure.b.k.m(javax.measure.b.k.f).e(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_gram_su_picometri_cubi),
                    javax.measure.b.k.d.c(javax.measure.b.k.n(javax.measure.b.k.f).e(3))));

            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_gram_su_liter),
                    javax.measure.b.k.f(javax.measure.b.k.i).c(javax.measure.b.h.aw)));

            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_gram_su_milli_liter),
                    javax.measure.b.k.f(javax.measure.b.k.i).c(javax.measure.b.k.k(javax.measure.b.h.aw))));

            unitList.add(new UnitEntry(this.context.getString(R
                    .string.kilo_gram_su_kilometrimetri_cubi),
                    javax.measure.b.k.d.c(javax.measure.b.k.N.e(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.gram_su_hectometri_cubi),
                    javax.measure.b.k.i.c(javax.measure.b.k.g(javax.measure.b.k.f).e(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.gram_su_decametri_cubi),
                    javax.measure.b.k.i.c(javax.measure.b.k.h(javax.measure.b.k.f).e(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.gram_su_metri_cubi),
                    javax.measure.b.k.i.c(javax.measure.b.k.f.e(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.gram_su_decimetri_cubi),
                    javax.measure.b.k.i.c(javax.measure.b.k.i(javax.measure.b.k.f).e(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.gram_su_centimetri_cubi),
                    javax.measure.b.k.i.c(javax.measure.b.k.P.e(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.gram_su_millimetri_cubi),
                    javax.measure.b.k.i.c(javax.measure.b.k.k(javax.measure.b.k.f).e(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.gram_su_micrometri_cubi),
                    javax.measure.b.k.i.c(javax.measure.b.k.l(javax.measure.b.k.f).e(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.gram_su_nanometri_cubi),
                    javax.measure.b.k.i.c(javax.measure.b.k.m(javax.measure.b.k.f).e(3))));
            unitList.add(new UnitEntry(this.context.getString(R.string.gram_su_picometri_cubi),
                    javax.measure.b.k.i.c(javax.measure.b.k.n(javax.measure.b.k.f).e(3))));

            unitList.add(new UnitEntry(this.context.getString(R.string.gram_su_liter),
                    javax.measure.b.k.i.c(javax.measure.b.h.aw)));

            unitList.add(new UnitEntry(this.context.getString(R.string.gram_su_milli_liter),
                    javax.measure.b.k.i.c(javax.measure.b.k.k(javax.measure.b.h.aw))));

            unitList.add(new UnitEntry(this.context.getString(R
                    .string.milli_gram_su_centrimetri_cubi),
                    javax.measure.b.k.k(javax.measure.b.k.i).c(javax.measure.b.k.j(javax.measure.b.k.f).e(3))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.milli_gram_su_metri_cubi),
                    javax.measure.b.k.k(javax.measure.b.k.i).c(javax.measure.b.k.f.e(3))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.milli_gram_su_liter),
                    javax.measure.b.k.k(javax.measure.b.k.i).c(javax.measure.b.h.aw)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.milli_gram_su_milli_liter),
                    javax.measure.b.k.k(javax.measure.b.k.i).c(javax.measure.b.k.k(javax.measure.b.h.aw))));

            unitList.add(new UnitEntry(this.context.getString(R
                    .string.ounce_su_cubic_inche),
                    javax.measure.b.h.C.c(javax.measure.b.h.g.e(3))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.pound_su_cubic_foot),
                    javax.measure.b.h.B.c(javax.measure.b.h.d.e(3))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.pound_su_cubic_inche),
                    javax.measure.b.h.B.c(javax.measure.b.h.g.e(3))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.pound_su_cubic_yard),
                    javax.measure.b.h.B.c(javax.measure.b.h.f.e(3))));
            categories.add(new UnitGroup(this.context.getString(R.string.density), unitList));

            unitList = new ArrayList<>();
            unitList.add(new UnitEntry(this.context.getString(R.string.kilo_pascal),
                    javax.measure.b.k.f(javax.measure.b.k.o)));
            unitList.add(new UnitEntry(this.context.getString(R.string.hecto_pascal),
                    javax.measure.b.k.g(javax.measure.b.k.o)));
            unitList.add(new UnitEntry(this.context.getString(R.string.deca_pascal),
                    javax.measure.b.k.h(javax.measure.b.k.o)));
            unitList.add(new UnitEntry(this.context.getString(R.string.pascal),
                    javax.measure.b.k.o));
            unitList.add(new UnitEntry(this.context.getString(R.string.deci_pascal),
                    javax.measure.b.k.i(javax.measure.b.k.o)));
            unitList.add(new UnitEntry(this.context.getString(R.string.centi_pascal),
                    javax.measure.b.k.j(javax.measure.b.k.o)));
            unitList.add(new UnitEntry(this.context.getString(R.string.milli_pascal),
                    javax.measure.b.k.k(javax.measure.b.k.o)));
            unitList.add(new UnitEntry(this.context.getString(R.string.bar),
                    javax.measure.b.h.an));
             unitList.add(new UnitEntry(this.context.getString(R.string.milli_bar),
                    javax.measure.b.k.k(javax.measure.b.h.an)));

            unitList.add(new UnitEntry(this.context.getString(R
                    .string.standard_atmosphere),
                    javax.measure.b.h.am));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.inch_of_mercury),
                    javax.measure.b.h.ap));
            unitList.add(new UnitEntry(this.context.getString(R.string.torr),
                    javax.measure.b.h.ao));

            unitList.add(new UnitEntry(this.context.getString(R
                    .string.kg_force_su_square_cm),
                    javax.measure.b.h.aj.c(javax.measure.b.k.P.e(2))));
            unitList.add(new UnitEntry(this.context.getString(R.string.PSI),
                    ConverterUnits.poundForce));

            categories.add(new UnitGroup(this.context.getString(R.string.pressure), unitList));

            unitList = new ArrayList<>();
            unitList.add(new UnitEntry(this.context.getString(R.string.degree),
                    javax.measure.b.h.M));
            unitList.add(new UnitEntry(this.context.getString(R.string.radian),
                    javax.measure.b.k.j));
            unitList.add(new UnitEntry(this.context.getString(R.string.grad),
                    javax.measure.b.h.Q));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.minute_angle),
                    javax.measure.b.h.N));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.second_angle),
                    javax.measure.b.h.O));
            categories.add(new UnitGroup(this.context.getString(R.string.angle), unitList));

            unitList = new ArrayList<>();
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.kilometers_hour),
                    javax.measure.b.h.T));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.kilometers_minute),
                    javax.measure.b.k.N.c(javax.measure.b.h.q)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.kilometers_second),
                    javax.measure.b.k.N.c(javax.measure.b.k.h)));

            unitList.add(new UnitEntry(this.context.getString(R
                    .string.meter_hour),
                    javax.measure.b.k.f.c(javax.measure.b.h.r)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.meter_minute),
                    javax.measure.b.k.f.c(javax.measure.b.h.q)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.meter_second),
                    javax.measure.b.k.f.c(javax.measure.b.k.h)));

            unitList.add(new UnitEntry(this.context.getString(R
                    .string.mile_hour),
                    javax.measure.b.h.R));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.mile_minute),
                    javax.measure.b.h.h.c(javax.measure.b.h.q)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.mile_second),
                    javax.measure.b.h.h.c(javax.measure.b.k.h)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.speed_light),
                    javax.measure.b.h.W));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.foot_hour),
                    javax.measure.b.h.d.c(javax.measure.b.h.r)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.foot_minute),
                    javax.measure.b.h.d.c(javax.measure.b.h.q)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.foot_second),
                    javax.measure.b.h.d.c(javax.measure.b.k.h)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.inch_hour),
                    javax.measure.b.h.g.c(javax.measure.b.h.r)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.inch_minute),
                    javax.measure.b.h.g.c(javax.measure.b.h.q)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.inch_second),
                    javax.measure.b.h.g.c(javax.measure.b.k.h)));
            unitList.add(new UnitEntry(this.context.getString(R.string.knot),
                    javax.measure.b.h.U));
            unitList.add(new UnitEntry(this.context.getString(R.string.mach),
                    javax.measure.b.h.V));
            categories.add(new UnitGroup(this.context.getString(R.string.speed), unitList));

            unitList = new ArrayList<>();

            unitList.add(new UnitEntry(this.context.getString(R
                    .string.kilometri_su_secondo_quadrato),
                    javax.measure.b.k.N.c(javax.measure.b.k.h.e(2))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.metri_su_secondo_quadrato),
                    javax.measure.b.k.f.c(javax.measure.b.k.h.e(2))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.centimetri_su_secondo_quadrato),
                    javax.measure.b.k.P.c(javax.measure.b.k.h.e(2))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.millimetri_su_secondo_quadrato),
                    javax.measure.b.k.R.c(javax.measure.b.k.h.e(2))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.mile_su_secondo_quadrato),
                    javax.measure.b.h.h.c(javax.measure.b.k.h.e(2))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.foot_su_secondo_quadrato),
                    javax.measure.b.h.d.c(javax.measure.b.k.h.e(2))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.inch_su_secondo_quadrato),
                    javax.measure.b.h.g.c(javax.measure.b.k.h.e(2))));
            categories.add(new UnitGroup(this.context.getString(R
                    .string.acceleration), unitList));

            unitList = new ArrayList<>();
            unitList.add(new UnitEntry(this.context.getString(R.string.celsius),
                    javax.measure.b.k.z));
            unitList.add(new UnitEntry(this.context.getString(R.string.fahrenheit),
                    javax.measure.b.h.K));
            unitList.add(new UnitEntry(this.context.getString(R.string.kelvin),
                    javax.measure.b.k.c));
            unitList.add(new UnitEntry(this.context.getString(R.string.rankine),
                    javax.measure.b.h.J));
            categories.add(new UnitGroup(this.context.getString(R
                    .string.temperature), unitList));


            unitList = new ArrayList<>();
            unitList.add(new UnitEntry(this.context.getString(R.string.year),
                    javax.measure.b.h.u));
            unitList.add(new UnitEntry(this.context.getString(R.string.month),
                    javax.measure.b.h.v));
            unitList.add(new UnitEntry(this.context.getString(R.string.week),
                    javax.measure.b.h.t));
            unitList.add(new UnitEntry(this.context.getString(R.string.day),
                    javax.measure.b.h.s));
            unitList.add(new UnitEntry(this.context.getString(R.string.hour),
                    javax.measure.b.h.r));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.minute_time),
                    javax.measure.b.h.q));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.second_time),
                    javax.measure.b.k.h));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.milli_second),
                    javax.measure.b.k.k(javax.measure.b.k.h)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.micro_second),
                    javax.measure.b.k.l(javax.measure.b.k.h)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.nano_second),
                    javax.measure.b.k.m(javax.measure.b.k.h)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.pico_second),
                    javax.measure.b.k.n(javax.measure.b.k.h)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.year_sidereo),
                    javax.measure.b.h.x));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.day_sidereo),
                    javax.measure.b.h.w));
            categories.add(new UnitGroup(this.context.getString(R.string.time), unitList));


            unitList = new ArrayList<>();
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.giga_ampere),
                    javax.measure.b.k.d(javax.measure.b.k.a)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.mega_ampere),
                    javax.measure.b.k.e(javax.measure.b.k.a)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.kilo_ampere),
                    javax.measure.b.k.f(javax.measure.b.k.a)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.ampere),
                    javax.measure.b.k.a));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.milli_ampere),
                    javax.measure.b.k.k(javax.measure.b.k.a)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.micro_ampere),
                    javax.measure.b.k.l(javax.measure.b.k.a)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.nano_ampere),
                    javax.measure.b.k.m(javax.measure.b.k.a)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.coulomb_su_second),
                    javax.measure.b.k.r.c(javax.measure.b.k.h)));
            unitList.add(new UnitEntry(this.context.getString(R.string.gilbert),
                    javax.measure.b.h.ac));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.volt_su_ohm),
                    javax.measure.b.k.s.c(javax.measure.b.k.u)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.watt_su_volt),
                    javax.measure.b.k.q.c(javax.measure.b.k.s)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.weber_su_henry),
                    javax.measure.b.k.w.c(javax.measure.b.k.y)));

            categories.add(new UnitGroup(this.context.getString(R
                    .string.electric_current), unitList));


            unitList = new ArrayList<>();
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.electron_volt),
                    javax.measure.b.h.ae));
            unitList.add(new UnitEntry(this.context.getString(R.string.watt_per_second),
                    javax.measure.b.k.q.b(javax.measure.b.k.h)));
            unitList.add(new UnitEntry(this.context.getString(R.string.joule),
                    javax.measure.b.k.p));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.kilo_joule),
                    javax.measure.b.k.f(javax.measure.b.k.p)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.kilowatt_ora),
                    javax.measure.b.k.f(javax.measure.b.k.q).b(javax.measure.b.h.r)));
            categories.add(new UnitGroup(this.context.getString(R.string.energy), unitList));


            unitList = new ArrayList<>();
            unitList.add(new UnitEntry(this.context.getString(R.string.horsepower),
                    javax.measure.b.h.al));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.joule_su_hour),
                    javax.measure.b.k.p.c(javax.measure.b.h.r)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.joule_su_minute),
                    javax.measure.b.k.p.c(javax.measure.b.h.q)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.joule_su_second),
                    javax.measure.b.k.p.c(javax.measure.b.k.h)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.mega_watt),
                    javax.measure.b.k.e(javax.measure.b.k.q)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.kilo_watt),
                    javax.measure.b.k.f(javax.measure.b.k.q)));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.watt),
                    javax.measure.b.k.q));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.milli_watt),
                    javax.measure.b.k.k(javax.measure.b.k.q)));
            categories.add(new UnitGroup(this.context.getString(R.string.power), unitList));


            unitList = new ArrayList<>();
            unitList.add(new UnitEntry(this.context.getString(R.string.dyne),
                    javax.measure.b.h.ai));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.kilogram_force),
                    javax.measure.b.h.aj));
            unitList.add(new UnitEntry(this.context.getString(R.string.newton),
                    javax.measure.b.k.n_2));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.pound_force),
                    javax.measure.b.h.ak));
            categories.add(new UnitGroup(this.context.getString(R.string.force), unitList));

            addFrequencyUnits();

            unitList = new ArrayList<>();
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.candela_su_square_meter),
                    javax.measure.b.k.b.c(javax.measure.b.k.f.e(2))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.kilo_candela_su_squared_meter),
                    javax.measure.b.k.f(javax.measure.b.k.b).c(javax.measure.b.k.f.e(2))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.candela_su_square_centi_meter),
                    javax.measure.b.k.b.c(javax.measure.b.k.P.e(2))));
            unitList.add(new UnitEntry(this.context.getString(R
                    .string.candela_su_square_foot),
                    javax.measure.b.k.b.c(javax.measure.b.h.d.e(2))));
            unitList.add(new UnitEntry(this.context.getString(R.string.lambert),
                    javax.measure.b.h.af));
            categories.add(new UnitGroup(this.context.getString(R.string.luminance), unitList));


            addRadioactivityUnits();
            addTorqueUnits();
            addDataSizeUnits();

            Collections.sort(categories, UnitGroupComparator.getInstance());
        }
    }
}
