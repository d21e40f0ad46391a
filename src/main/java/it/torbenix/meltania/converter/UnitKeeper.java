/*
 * Builds, for each physical quantity, a list of display labels for measurement units and remembers
 * which javax.measure Unit each label stands for. Each public list method reads localized names
 * from the Activity's string resources and joins each name with the unit's printed symbol as "name
 * (symbol)". It appends that text to a new list and stores the same text as a key in the shared
 * map. getUnit then turns a label chosen from the last returned list back into its Unit object.
 * Every list method replaces the map, so a lookup works only for labels from the most recent list
 * call, and getUnit needs at least one such call first.
 */
package it.torbenix.meltania.converter;

import android.app.Activity;

import it.meltania.R;

import java.util.ArrayList;
import java.util.HashMap;

import javax.measure.unit.NonSI;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

public class UnitKeeper {
	
	/**
	 * Source of the localized unit names. Every list method calls getString on it, so it must be
	 * non-null before any of them runs.
	 */
	private Activity context;
	/**
	 * Scratch holder for the current localized name, reused by most list methods from one entry to
	 * the next; it carries no meaning after a call returns. Some methods declare a local of the
	 * same name, which leaves this field untouched.
	 */
	private String nome;
	/**
	 * Maps each label text from the latest list call to its Unit. It stays null until the first
	 * list call, and each list call swaps in a fresh map, so labels from an earlier category stop
	 * resolving.
	 */
	private HashMap<String, Unit<?>> stored;
	
	/**
	 * Keeps only the Activity and does not build the map, so calling getUnit before any list
	 * method dereferences a null map.
	 */
	public UnitKeeper(Activity context){
		this.context = context;
	}
	
	/**
	 * The raw Unit type on the local lets one variable hold units of different quantity types,
	 * such as kilometre, angstrom or foot, without generic casts.
	 */
	@SuppressWarnings("rawtypes")
	public ArrayList<String> getLengthUnits(){
		// The fresh map comes first, so its keys match exactly the list this call returns.
		stored = new HashMap<String, Unit<?>>();
		ArrayList<String> unitsList = new ArrayList<String>();
		Unit unit;
		
		// Each entry follows the same label pattern: the localized name, a space, then the symbol
		// from the unit's toString in parentheses. A resource text "Metro" with symbol "m" would
		// give "Metro (m)". The same string goes into both the list and the map, which is what
		// lets getUnit resolve the user's choice.
		nome = context.getString(R.string.kilo_metro);
		unit = SI.KILOMETER;
		unitsList.add(nome + " (" + unit + ")");
		stored.put(nome + " (" + unit + ")", unit);
		
		nome = context.getString(R.string.hecto_metro);
		// Prefixed units are built from METER through the SI prefix functions, which scale by
		// powers of ten: HECTO gives 100 m, DEKA 10 m and DECI 0.1 m.
		unit = SI.HECTO(SI.METER);
		unitsList.add(nome + " (" + unit + ")");
		stored.put(nome + " (" + unit + ")", unit);

		nome = context.getString(R.string.deka_metro);
		unit = SI.DEKA(SI.METER);
		unitsList.add(nome + " (" + unit + ")");
		stored.put(nome + " (" + unit + ")", unit);
		
		nome = context.getString(R.string.metro);
		unit = SI.METER;
		unitsList.add(nome + " (" + unit + ")");
		stored.put(nome + " (" + unit + ")", unit);
		
		nome = context.getString(R.string.deci_meter);
		unit = SI.DECI(SI.METER);
		unitsList.add(nome + " (" + unit + ")");
		stored.put(nome + " (" + unit + ")", unit);
		
		nome = context.getString(R.string.centi_metro);
		unit = SI.CENTIMETER;
		unitsList.add(nome + " (" + unit + ")");
		stored.put(nome + " (" + unit + ")", unit);

		nome = context.getString(R.string.milli_metro);
		unit = SI.MILLIMETER;
		unitsList.add(nome + " (" + unit + ")");
		stored.put(nome + " (" + unit + ")", unit);
		
		nome = context.getString(R.string.micro_metro);
		unit = SI.MICRO(SI.METER);
		unitsList.add(nome + " (" + unit + ")");
		stored.put(nome + " (" + unit + ")", unit);
		
		nome = context.getString(R.string.nano_metro);
		unit = SI.NANO(SI.METER);
		unitsList.add(nome + " (" + unit + ")");
		stored.put(nome + " (" + unit + ")", unit);
		
		nome = context.getString(R.string.pico_metro);
		unit = SI.PICO(SI.METER);
		unitsList.add(nome + " (" + unit + ")");
		stored.put(nome + " (" + unit + ")", unit);
		
		// List order is insertion order: metric units from large to small, then the non-SI units.
		// Callers that show the list see this order, while the map itself keeps none.
		nome = context.getString(R.string.armstrong);
		unit = NonSI.ANGSTROM;
		unitsList.add(nome + " (" + unit + ")");
		stored.put(nome + " (" + unit + ")", unit);
		
		nome = context.getString(R.string.astronomical_unit);
		unit = NonSI.ASTRONOMICAL_UNIT;
		unitsList.add(nome + " (" + unit + ")");
		stored.put(nome + " (" + unit + ")", unit);
		
		nome = context.getString(R.string.foot);
		unit = NonSI.FOOT;
		unitsList.add(nome + " (" + unit + ")");
		stored.put(nome + " (" + unit + ")", unit);
		
		nome = context.getString(R.string.inch);
		unit = NonSI.INCH;
		unitsList.add(nome + " (" + unit + ")");
		stored.put(nome + " (" + unit + ")", unit);
		
		nome = context.getString(R.string.yard);
		unit = NonSI.YARD;
		unitsList.add(nome + " (" + unit + ")");
		stored.put(nome + " (" + unit + ")", unit);

		nome = context.getString(R.string.light_year);
		unit = NonSI.LIGHT_YEAR;
		unitsList.add(nome + " (" + unit + ")");
		stored.put(nome + " (" + unit + ")", unit);

		nome = context.getString(R.string.mile);
		unit = NonSI.MILE;
		unitsList.add(nome + " (" + unit + ")");
		stored.put(nome + " (" + unit + ")", unit);
		
		nome = context.getString(R.string.nautical_mile);
		unit = NonSI.NAUTICAL_MILE;
		unitsList.add(nome + " (" + unit + ")");
		stored.put(nome + " (" + unit + ")", unit);
		
		nome = context.getString(R.string.parsec);
		unit = NonSI.PARSEC;
		unitsList.add(nome + " (" + unit + ")");
		stored.put(nome + " (" + unit + ")", unit);
		
		return unitsList;
	}
	
	/**
	 * Builds the volume labels inline instead of through addUnit, with the same "name (symbol)"
	 * pattern. The local nome here shadows the field, so the field is not written by this method.
	 */
	public ArrayList<String> getVolumeUnits(){
		ArrayList<String> unitsList = new ArrayList<String>();
		stored = new HashMap<String, Unit<?>>();
		String nome = context.getString(R.string.liter);
		// One litre is 0.001 cubic metres, and the prefixed litres below scale from that: a
		// hectolitre is 0.1 m³ and a millilitre is 0.000001 m³.
		unitsList.add(nome + " (" + NonSI.LITER.toString() + ")");
		stored.put(nome + " (" + NonSI.LITER.toString() + ")", NonSI.LITER);
		
		nome = context.getString(R.string.hecto_liter);
		unitsList.add(nome + " (" + SI.HECTO(NonSI.LITER).toString() + ")");
		// The map key drops the explicit toString, but string concatenation calls it anyway, so
		// the key text equals the list entry just added. The prefixed unit is built again for the
		// value; it only has to print and convert the same way as the one used for the label.
		stored.put(nome + " (" + SI.HECTO(NonSI.LITER) + ")", SI.HECTO(NonSI.LITER));
		
		nome = context.getString(R.string.deci_liter);
		unitsList.add(nome + " (" + SI.DECI(NonSI.LITER).toString() + ")");
		stored.put(nome + " (" + SI.DECI(NonSI.LITER) + ")", SI.DECI(NonSI.LITER));
		
		nome = context.getString(R.string.centi_liter);
		unitsList.add(nome + " (" + SI.CENTI(NonSI.LITER).toString() + ")");
		stored.put(nome + " (" + SI.CENTI(NonSI.LITER) + ")", SI.CENTI(NonSI.LITER));

		nome = context.getString(R.string.milli_liter);
		unitsList.add(nome + " (" + SI.MILLI(NonSI.LITER).toString() + ")");
		stored.put(nome + " (" + SI.MILLI(NonSI.LITER) + ")", SI.MILLI(NonSI.LITER));
		
		nome = context.getString(R.string.micro_liter);
		unitsList.add(nome + " (" + SI.MICRO(NonSI.LITER).toString() + ")");
		stored.put(nome + " (" + SI.MICRO(NonSI.LITER) + ")", SI.MICRO(NonSI.LITER));
		
		nome = context.getString(R.string.cubic_meter);
		// The cubic metre is the coherent SI volume unit and holds 1000 litres, so it sits after
		// the litre family as its larger neighbour.
		unitsList.add(nome + " (" + SI.CUBIC_METRE.toString() + ")");
		stored.put(nome + " (" + SI.CUBIC_METRE + ")", SI.CUBIC_METRE);
		
		nome = context.getString(R.string.cubic_inch);
		unitsList.add(nome + " (" + NonSI.CUBIC_INCH.toString() + ")");
		stored.put(nome + " (" + NonSI.CUBIC_INCH + ")", NonSI.CUBIC_INCH);
		
		// The US liquid gallon and the UK gallon are separate library constants of different size,
		// so the two labels convert differently even though their names look alike.
		nome = context.getString(R.string.gallon_US);
		unitsList.add(nome + " (" + NonSI.GALLON_LIQUID_US.toString() + ")");
		stored.put(nome + " (" + NonSI.GALLON_LIQUID_US + ")", NonSI.GALLON_LIQUID_US);
		
		nome = context.getString(R.string.gallon_UK);
		unitsList.add(nome + " (" + NonSI.GALLON_UK.toString() + ")");
		stored.put(nome + " (" + NonSI.GALLON_UK + ")", NonSI.GALLON_UK);

		return unitsList;
	}
	
	/**
	 * Uses the same raw-local approach as the length list. Most compound speeds come from dividing
	 * a length unit by a time unit.
	 */
	@SuppressWarnings("rawtypes")
	public ArrayList<String> getSpeedUnits(){
		ArrayList<String> unitsList = new ArrayList<String>();
		stored = new HashMap<String, Unit<?>>();
		Unit unit;
		
		String nome = context.getString(R.string.kilometers_hour);
		unit = NonSI.KILOMETERS_PER_HOUR;
		unitsList.add(nome + " (" + unit.toString() + ")");
		stored.put(nome + " (" + unit.toString() + ")", unit);
		
		nome = context.getString(R.string.kilometers_minute);
		// Dividing kilometre by minute gives a compound unit: 1 km/min is 1000 m over 60 s, about
		// 16.67 m/s.
		unit = SI.KILOMETER.divide(NonSI.MINUTE);
		unitsList.add(nome + " (" + unit.toString() + ")");
		stored.put(nome + " (" + unit.toString() + ")", unit);
		
		nome = context.getString(R.string.kilometers_second);
		unit = SI.KILOMETER.divide(SI.SECOND);
		unitsList.add(nome + " (" + unit.toString() + ")");
		stored.put(nome + " (" + unit.toString() + ")", unit);
		
		nome = context.getString(R.string.meter_hour);
		unit = SI.METER.divide(NonSI.HOUR);
		unitsList.add(nome + " (" + unit.toString() + ")");
		stored.put(nome + " (" + unit.toString() + ")", unit);
		
		nome = context.getString(R.string.meter_minute);
		unit = SI.METER.divide(NonSI.MINUTE);
		unitsList.add(nome + " (" + unit.toString() + ")");
		stored.put(nome + " (" + unit.toString() + ")", unit);
		
		nome = context.getString(R.string.meter_second);
		unit = SI.METER.divide(SI.SECOND);
		unitsList.add(nome + " (" + unit.toString() + ")");
		stored.put(nome + " (" + unit.toString() + ")", unit);
		
		nome = context.getString(R.string.mile_hour);
		unit = NonSI.MILES_PER_HOUR;
		unitsList.add(nome + " (" + unit.toString() + ")");
		stored.put(nome + " (" + unit.toString() + ")", unit);
		
		nome = context.getString(R.string.mile_minute);
		unit = NonSI.MILE.divide(NonSI.MINUTE);
		unitsList.add(nome + " (" + unit.toString() + ")");
		stored.put(nome + " (" + unit.toString() + ")", unit);
		
		nome = context.getString(R.string.mile_second);
		unit = NonSI.MILE.divide(SI.SECOND);
		unitsList.add(nome + " (" + unit.toString() + ")");
		stored.put(nome + " (" + unit.toString() + ")", unit);
		
		nome = context.getString(R.string.speed_light);
		// The speed of light is a library constant rather than a quotient, so its label shows
		// whatever symbol that constant prints.
		unit = NonSI.C;
		unitsList.add(nome + " (" + unit.toString() + ")");
		stored.put(nome + " (" + unit.toString() + ")", unit);
		
		nome = context.getString(R.string.foot_hour);
		unit = NonSI.FOOT.divide(NonSI.HOUR);
		unitsList.add(nome + " (" + unit.toString() + ")");
		stored.put(nome + " (" + unit.toString() + ")", unit);
		
		nome = context.getString(R.string.foot_minute);
		unit = NonSI.FOOT.divide(NonSI.MINUTE);
		unitsList.add(nome + " (" + unit.toString() + ")");
		stored.put(nome + " (" + unit.toString() + ")", unit);
		
		nome = context.getString(R.string.foot_second);
		unit = NonSI.FOOT.divide(SI.SECOND);
		unitsList.add(nome + " (" + unit.toString() + ")");
		stored.put(nome + " (" + unit.toString() + ")", unit);
		
		nome = context.getString(R.string.inch_hour);
		unit = NonSI.INCH.divide(NonSI.HOUR);
		unitsList.add(nome + " (" + unit.toString() + ")");
		stored.put(nome + " (" + unit.toString() + ")", unit);
		
		nome = context.getString(R.string.inch_minute);
		unit = NonSI.INCH.divide(NonSI.MINUTE);
		unitsList.add(nome + " (" + unit.toString() + ")");
		stored.put(nome + " (" + unit.toString() + ")", unit);
		
		nome = context.getString(R.string.inch_second);
		unit = NonSI.INCH.divide(SI.SECOND);
		unitsList.add(nome + " (" + unit.toString() + ")");
		stored.put(nome + " (" + unit.toString() + ")", unit);

		nome = context.getString(R.string.knot);
		// A knot is one nautical mile per hour, 1852 m over 3600 s, or about 0.514 m/s.
		unit = NonSI.KNOT;
		unitsList.add(nome + " (" + unit.toString() + ")");
		stored.put(nome + " (" + unit.toString() + ")", unit);
		
		nome = context.getString(R.string.mach);
		unit = NonSI.MACH;
		unitsList.add(nome + " (" + unit.toString() + ")");
		stored.put(nome + " (" + unit.toString() + ")", unit);
		
		
		return unitsList;
	}
	
	/**
	 * From here on each entry goes through addUnit. It builds the same "name (symbol)" label and
	 * fills the map and the list in one step.
	 */
	public ArrayList<String> getWeightUnits(){
		ArrayList<String> unitsList = new ArrayList<String>();
		stored = new HashMap<String, Unit<?>>();
		
		
		nome = context.getString(R.string.kilo_gram);
		// The kilogram is built here with the KILO prefix on GRAM; the symbol it prints comes from
		// the library.
		this.addUnit(nome, SI.KILO(SI.GRAM), unitsList);
		
		nome = context.getString(R.string.hecto_gram);
		this.addUnit(nome, SI.HECTO(SI.GRAM), unitsList);
		
		
		nome = context.getString(R.string.deka_gram);
		this.addUnit(nome, SI.DEKA(SI.GRAM), unitsList);
		
		nome = context.getString(R.string.gram);
		this.addUnit(nome, SI.GRAM, unitsList);
		
		nome = context.getString(R.string.centi_gram);
		this.addUnit(nome, SI.CENTI(SI.GRAM), unitsList);
		
		nome = context.getString(R.string.milli_gram);
		this.addUnit(nome, SI.MILLI(SI.GRAM), unitsList);
		
		nome = context.getString(R.string.micro_gram);
		this.addUnit(nome, SI.MICRO(SI.GRAM), unitsList);
		
		nome = context.getString(R.string.nano_gram);
		this.addUnit(nome, SI.NANO(SI.GRAM), unitsList);
		
		nome = context.getString(R.string.pico_gram);
		this.addUnit(nome, SI.PICO(SI.GRAM), unitsList);

		nome = context.getString(R.string.tonnes_us);
		// The US and UK tons are separate library constants, so a list shows both, each with its
		// own symbol.
		this.addUnit(nome, NonSI.TON_US, unitsList);

		nome = context.getString(R.string.tonnes_uk);
		this.addUnit(nome, NonSI.TON_UK, unitsList);
		
		nome = context.getString(R.string.ounces);
		this.addUnit(nome, NonSI.OUNCE, unitsList);
		
		nome = context.getString(R.string.pounds);
		this.addUnit(nome, NonSI.POUND, unitsList);

		return unitsList;
	}
	
	/**
	 * Area units are length units raised to the second power, so each prefix step counts twice.
	 * One square kilometre is (1000 m)² = 1,000,000 m², and one square centimetre is 0.0001 m².
	 */
	public ArrayList<String> getAreaUnits(){
		ArrayList<String> unitsList = new ArrayList<String>();
		stored = new HashMap<String, Unit<?>>();
		
		nome = context.getString(R.string.square_kilo_meter);
		this.addUnit(nome, SI.KILO(SI.METER).pow(2), unitsList);
		
		nome = context.getString(R.string.square_hecto_meter);
		this.addUnit(nome, SI.HECTO(SI.METER).pow(2), unitsList);
		
		nome = context.getString(R.string.square_deca_meter);
		this.addUnit(nome, SI.DEKA(SI.METER).pow(2), unitsList);
				
		nome = context.getString(R.string.square_meter);
		this.addUnit(nome, SI.METER.pow(2), unitsList);
		
		nome = context.getString(R.string.square_deci_meter);
		this.addUnit(nome, SI.DECI(SI.METER).pow(2), unitsList);
		
		nome = context.getString(R.string.square_centi_meter);
		this.addUnit(nome, SI.CENTI(SI.METER).pow(2), unitsList);
		
		nome = context.getString(R.string.square_milli_meter);
		this.addUnit(nome, SI.MILLI(SI.METER).pow(2), unitsList);
		
		nome = context.getString(R.string.square_micro_meter);
		this.addUnit(nome, SI.MICRO(SI.METER).pow(2), unitsList);
		
		nome = context.getString(R.string.square_nano_meter);
		this.addUnit(nome, SI.NANO(SI.METER).pow(2), unitsList);
		
		nome = context.getString(R.string.square_pico_meter);
		this.addUnit(nome, SI.PICO(SI.METER).pow(2), unitsList);
		
		nome = context.getString(R.string.hectar);
		// The hectare is a named constant of 10,000 m² and is placed after the squared metric
		// lengths.
		this.addUnit(nome, NonSI.HECTARE, unitsList);

		nome = context.getString(R.string.square_inch);
		this.addUnit(nome, NonSI.INCH.pow(2), unitsList);
		
		nome = context.getString(R.string.square_foot); 
		this.addUnit(nome, NonSI.FOOT.pow(2), unitsList);
		
		nome = context.getString(R.string.square_yard);
		this.addUnit(nome, NonSI.YARD.pow(2), unitsList);

		nome = context.getString(R.string.square_mile);
		this.addUnit(nome, NonSI.MILE.pow(2), unitsList);

		return unitsList;
	}

	/**
	 * Density entries divide a mass by a cubed length or by a volume, and cubing applies the
	 * prefix three times. A cubic decimetre is (0.1 m)³ = 0.001 m³, so 1 kg/dm³ equals 1000 kg/m³.
	 * The local nome shadows the field until the milligram entries, which assign this.nome
	 * instead.
	 */
	public ArrayList<String> getDensityUnits(){
		ArrayList<String> unitsList = new ArrayList<String>();
		stored = new HashMap<String, Unit<?>>();
		
		String nome = context.getString(R.string.kilo_gram_su_kilometrimetri_cubi);
		this.addUnit(nome, SI.KILOGRAM.divide(SI.KILOMETER.pow(3)), unitsList);
		
		nome = context.getString(R.string.kilo_gram_su_hectometri_cubi);
		this.addUnit(nome, SI.KILOGRAM.divide(SI.HECTO(SI.METER).pow(3)), unitsList);
		
		nome = context.getString(R.string.kilo_gram_su_decametri_cubi);
		this.addUnit(nome, SI.KILOGRAM.divide(SI.DEKA(SI.METER).pow(3)), unitsList);
		
		nome = context.getString(R.string.kilo_gram_su_metri_cubi);
		this.addUnit(nome, SI.KILOGRAM.divide(SI.METER.pow(3)), unitsList);
		
		nome = context.getString(R.string.kilo_gram_su_decimetri_cubi);
		this.addUnit(nome, SI.KILOGRAM.divide(SI.DECI(SI.METER).pow(3)), unitsList);
		
		nome = context.getString(R.string.kilo_gram_su_centimetri_cubi);
		this.addUnit(nome, SI.KILOGRAM.divide(SI.CENTIMETER.pow(3)), unitsList);
		
		nome = context.getString(R.string.kilo_gram_su_millimetri_cubi);
		this.addUnit(nome, SI.KILOGRAM.divide(SI.MILLI(SI.METER).pow(3)), unitsList);
		
		nome = context.getString(R.string.kilo_gram_su_micrometri_cubi);
		this.addUnit(nome, SI.KILOGRAM.divide(SI.MICRO(SI.METER).pow(3)), unitsList);
		
		nome = context.getString(R.string.kilo_gram_su_nanometri_cubi);
		this.addUnit(nome, SI.KILOGRAM.divide(SI.NANO(SI.METER).pow(3)), unitsList);
		
		nome = context.getString(R.string.kilo_gram_su_picometri_cubi);
		this.addUnit(nome, SI.KILOGRAM.divide(SI.PICO(SI.METER).pow(3)), unitsList);
		

		nome = context.getString(R.string.kilo_gram_su_liter);
		// One kilogram per litre is 1 kg over 0.001 m³, or 1000 kg/m³, the same ratio as kilograms
		// per cubic decimetre above.
		this.addUnit(nome, SI.KILO(SI.GRAM).divide(NonSI.LITER), unitsList);
		
		nome = context.getString(R.string.kilo_gram_su_milli_liter);
		this.addUnit(nome, SI.KILO(SI.GRAM).divide(SI.MILLI(NonSI.LITER)), unitsList);

		
		// This entry uses the same resource name and unit as the first density entry, so the label
		// text is identical. HashMap.put replaces the value under that key, while the list
		// receives a second copy of the label.
		nome = context.getString(R.string.kilo_gram_su_kilometrimetri_cubi);
		this.addUnit(nome, SI.KILOGRAM.divide(SI.KILOMETER.pow(3)), unitsList);
		
		nome = context.getString(R.string.gram_su_hectometri_cubi);
		this.addUnit(nome, SI.GRAM.divide(SI.HECTO(SI.METER).pow(3)), unitsList);
		
		nome = context.getString(R.string.gram_su_decametri_cubi);
		this.addUnit(nome, SI.GRAM.divide(SI.DEKA(SI.METER).pow(3)), unitsList);
		
		nome = context.getString(R.string.gram_su_metri_cubi);
		this.addUnit(nome, SI.GRAM.divide(SI.METER.pow(3)), unitsList);
		
		nome = context.getString(R.string.gram_su_decimetri_cubi);
		this.addUnit(nome, SI.GRAM.divide(SI.DECI(SI.METER).pow(3)), unitsList);
		
		nome = context.getString(R.string.gram_su_centimetri_cubi);
		this.addUnit(nome, SI.GRAM.divide(SI.CENTIMETER.pow(3)), unitsList);
		
		nome = context.getString(R.string.gram_su_millimetri_cubi);
		this.addUnit(nome, SI.GRAM.divide(SI.MILLI(SI.METER).pow(3)), unitsList);
		
		nome = context.getString(R.string.gram_su_micrometri_cubi);
		this.addUnit(nome, SI.GRAM.divide(SI.MICRO(SI.METER).pow(3)), unitsList);
		
		nome = context.getString(R.string.gram_su_nanometri_cubi);
		this.addUnit(nome, SI.GRAM.divide(SI.NANO(SI.METER).pow(3)), unitsList);
		
		nome = context.getString(R.string.gram_su_picometri_cubi);
		this.addUnit(nome, SI.GRAM.divide(SI.PICO(SI.METER).pow(3)), unitsList);
		

		nome = context.getString(R.string.gram_su_liter);
		this.addUnit(nome, SI.GRAM.divide(NonSI.LITER), unitsList);
		
		nome = context.getString(R.string.gram_su_milli_liter);
		this.addUnit(nome, SI.GRAM.divide(SI.MILLI(NonSI.LITER)), unitsList);
		

		// From here the field this.nome is assigned, not the local declared above, so the local
		// keeps the gram-per-millilitre name. Each addUnit call still receives the value that was
		// just read.
		this.nome = context.getString(R.string.milli_gram_su_centrimetri_cubi);
		this.addUnit(this.nome, SI.MILLI(SI.GRAM).divide(SI.CENTI(SI.METER).pow(3)), unitsList);
		
		this.nome = context.getString(R.string.milli_gram_su_metri_cubi);
		this.addUnit(this.nome, SI.MILLI(SI.GRAM).divide(SI.METER.pow(3)), unitsList);
		
		this.nome = context.getString(R.string.milli_gram_su_liter);
		this.addUnit(this.nome, SI.MILLI(SI.GRAM).divide(NonSI.LITER), unitsList);
		
		this.nome = context.getString(R.string.milli_gram_su_milli_liter);
		this.addUnit(this.nome, SI.MILLI(SI.GRAM).divide(SI.MILLI(NonSI.LITER)), unitsList);
		
		
		this.nome = context.getString(R.string.ounce_su_cubic_inche);
		// Imperial densities divide the ounce or the pound by an imperial length cubed. The
		// library relates each one to kg/m³ through its own definitions of those units.
		this.addUnit(this.nome, NonSI.OUNCE.divide(NonSI.INCH.pow(3)), unitsList);
		
		this.nome = context.getString(R.string.pound_su_cubic_foot);
		this.addUnit(this.nome, NonSI.POUND.divide(NonSI.FOOT.pow(3)), unitsList);
		
		this.nome = context.getString(R.string.pound_su_cubic_inche);
		this.addUnit(this.nome, NonSI.POUND.divide(NonSI.INCH.pow(3)), unitsList);
		
		this.nome = context.getString(R.string.pound_su_cubic_yard);
		this.addUnit(this.nome, NonSI.POUND.divide(NonSI.YARD.pow(3)), unitsList);
		
		return unitsList;
	}
	
	/**
	 * The raw local is used only by the last entry, where the compound unit is built before it is
	 * passed to addUnit.
	 */
	@SuppressWarnings("rawtypes")
	public ArrayList<String> getPressureUnits(){
		ArrayList<String> unitsList = new ArrayList<String>();
		stored = new HashMap<String, Unit<?>>();
		Unit unit;
		
		nome = context.getString(R.string.kilo_pascal);
		this.addUnit(nome, SI.KILO(SI.PASCAL), unitsList);
		
		nome = context.getString(R.string.hecto_pascal);
		this.addUnit(nome, SI.HECTO(SI.PASCAL), unitsList);
		
		nome = context.getString(R.string.deca_pascal);
		this.addUnit(nome, SI.DEKA(SI.PASCAL), unitsList);
		
		nome = context.getString(R.string.pascal);
		this.addUnit(nome, SI.PASCAL, unitsList);
		
		nome = context.getString(R.string.deci_pascal);
		this.addUnit(nome, SI.DECI(SI.PASCAL), unitsList);
		
		nome = context.getString(R.string.centi_pascal);
		this.addUnit(nome, SI.CENTI(SI.PASCAL), unitsList);
		
		nome = context.getString(R.string.milli_pascal);
		this.addUnit(nome, SI.MILLI(SI.PASCAL), unitsList);
		
		nome = context.getString(R.string.bar);
		// One bar is 100,000 Pa, so the millibar that follows is 100 Pa, the same size as the
		// hectopascal above.
		this.addUnit(nome, NonSI.BAR, unitsList);
		
		nome = context.getString(R.string.milli_bar);
		this.addUnit(nome, SI.MILLI(NonSI.BAR), unitsList);
		
		nome = context.getString(R.string.standard_atmosphere);
		this.addUnit(nome, NonSI.ATMOSPHERE, unitsList);
		
		nome = context.getString(R.string.inch_of_mercury);
		this.addUnit(nome, NonSI.INCH_OF_MERCURY, unitsList);
		

		nome = context.getString(R.string.kg_force_su_square_cm);
		// One kilogram-force is 9.80665 N and a square centimetre is 0.0001 m², so this unit
		// equals 98,066.5 Pa.
		unit = NonSI.KILOGRAM_FORCE.divide(SI.CENTIMETER.pow(2));
		this.addUnit(nome, unit, unitsList);

		return unitsList;
	}
	
	/**
	 * Degree, grade, arc-minute and arc-second come from NonSI and the radian from SI. All five
	 * are angle units that the library relates through the radian.
	 */
	public ArrayList<String> getAngleUnits(){
		ArrayList<String> unitsList = new ArrayList<String>();
		stored = new HashMap<String, Unit<?>>();
		
		nome = context.getString(R.string.degree);
		this.addUnit(nome, NonSI.DEGREE_ANGLE, unitsList);
		
		nome = context.getString(R.string.radian);
		this.addUnit(nome, SI.RADIAN, unitsList);
		
		nome = context.getString(R.string.grad);
		this.addUnit(nome, NonSI.GRADE, unitsList);
		
		nome = context.getString(R.string.minute_angle);
		this.addUnit(nome, NonSI.MINUTE_ANGLE, unitsList);
		
		nome = context.getString(R.string.second_angle);
		this.addUnit(nome, NonSI.SECOND_ANGLE, unitsList);
		
		return unitsList;
	}
	
	/**
	 * Celsius and Fahrenheit differ from kelvin and Rankine by an offset as well as a scale; for
	 * example, 0 °C is 273.15 K.
	 */
	public ArrayList<String> getTemperatureUnits(){
		ArrayList<String> unitsList = new ArrayList<String>();
		stored = new HashMap<String, Unit<?>>();
		
		nome = context.getString(R.string.celsius);
		this.addUnit(nome, SI.CELSIUS, unitsList);

		nome = context.getString(R.string.fahrenheit);
		this.addUnit(nome, NonSI.FAHRENHEIT, unitsList);
		
		nome = context.getString(R.string.kelvin);
		// Kelvin and Rankine share a zero point, 0 K = 0 °R, and one kelvin step equals 1.8
		// Rankine steps.
		this.addUnit(nome, SI.KELVIN, unitsList);
		
		nome = context.getString(R.string.rankine);
		this.addUnit(nome, NonSI.RANKINE, unitsList);
		
		return unitsList;
	}
	
	/**
	 * Time units run from year down to picosecond, followed by the sidereal variants. The year and
	 * month are fixed units as the library defines them, so the labels do not follow calendar
	 * lengths.
	 */
	public ArrayList<String> getTimeUnits(){
		ArrayList<String> unitsList = new ArrayList<String>();
		stored = new HashMap<String, Unit<?>>();
		
		nome = context.getString(R.string.year);
		this.addUnit(nome, NonSI.YEAR, unitsList);
		
		nome = context.getString(R.string.month);
		this.addUnit(nome, NonSI.MONTH, unitsList);
		
		nome = context.getString(R.string.week);
		this.addUnit(nome, NonSI.WEEK, unitsList);
		
		nome = context.getString(R.string.day);
		this.addUnit(nome, NonSI.DAY, unitsList);
		
		nome = context.getString(R.string.hour);
		this.addUnit(nome, NonSI.HOUR, unitsList);
		
		nome = context.getString(R.string.minute_time);
		this.addUnit(nome, NonSI.MINUTE, unitsList);
		
		nome = context.getString(R.string.second_time);
		this.addUnit(nome, SI.SECOND, unitsList);
		
		nome = context.getString(R.string.milli_second);
		this.addUnit(nome, SI.MILLI(SI.SECOND), unitsList);
		
		nome = context.getString(R.string.micro_second);
		this.addUnit(nome, SI.MICRO(SI.SECOND), unitsList);
		
		nome = context.getString(R.string.nano_second);
		this.addUnit(nome, SI.NANO(SI.SECOND), unitsList);
		
		nome = context.getString(R.string.pico_second);
		this.addUnit(nome, SI.PICO(SI.SECOND), unitsList);

		nome = context.getString(R.string.year_sidereo);
		this.addUnit(nome, NonSI.YEAR_SIDEREAL, unitsList);
		
		nome = context.getString(R.string.day_sidereo);
		this.addUnit(nome, NonSI.DAY_SIDEREAL, unitsList);
		
		return unitsList;
	}
	
	/**
	 * The current list mixes prefixed amperes with compound forms. A coulomb per second, a volt
	 * per ohm, a watt per volt and a weber per henry each reduce to one ampere, so those four
	 * labels name the same magnitude under different symbols.
	 */
	public ArrayList<String> getElectricCurrentUnits(){
		ArrayList<String> unitsList = new ArrayList<String>();
		stored = new HashMap<String, Unit<?>>();
		
		nome = context.getString(R.string.giga_ampere);
		this.addUnit(nome, SI.GIGA(SI.AMPERE), unitsList);
		
		nome = context.getString(R.string.mega_ampere);
		this.addUnit(nome, SI.MEGA(SI.AMPERE), unitsList);
		
		nome = context.getString(R.string.kilo_ampere);
		this.addUnit(nome, SI.KILO(SI.AMPERE), unitsList);
		
		nome = context.getString(R.string.ampere);
		this.addUnit(nome, SI.AMPERE, unitsList);
		
		nome = context.getString(R.string.milli_ampere);
		this.addUnit(nome, SI.MILLI(SI.AMPERE), unitsList);
		
		nome = context.getString(R.string.micro_ampere);
		this.addUnit(nome, SI.MICRO(SI.AMPERE), unitsList);
		
		nome = context.getString(R.string.nano_ampere);
		this.addUnit(nome, SI.NANO(SI.AMPERE), unitsList);
		

		nome = context.getString(R.string.coulomb_su_second);
		this.addUnit(nome, SI.COULOMB.divide(SI.SECOND), unitsList);

		
		nome = context.getString(R.string.gilbert);
		this.addUnit(nome, NonSI.GILBERT, unitsList);
		

		nome = context.getString(R.string.volt_su_ohm);
		this.addUnit(nome, SI.VOLT.divide(SI.OHM), unitsList);
		
		nome = context.getString(R.string.watt_su_volt);
		this.addUnit(nome, SI.WATT.divide(SI.VOLT), unitsList);
		
		nome = context.getString(R.string.weber_su_henry);
		this.addUnit(nome, SI.WEBER.divide(SI.HENRY), unitsList);
		
		return unitsList;
	}
	
	/**
	 * A watt times a second equals one joule. A kilowatt times an hour is 1000 W × 3600 s =
	 * 3,600,000 J.
	 */
	public ArrayList<String> getEnergyUnits(){
		ArrayList<String> unitsList = new ArrayList<String>();
		stored = new HashMap<String, Unit<?>>();
		
		nome = context.getString(R.string.electron_volt);
		this.addUnit(nome, NonSI.ELECTRON_VOLT, unitsList);
		
		nome = context.getString(R.string.watt_per_second);
		this.addUnit(nome, SI.WATT.times(SI.SECOND), unitsList);
		
		nome = context.getString(R.string.joule);
		this.addUnit(nome, SI.JOULE, unitsList);
		
		nome = context.getString(R.string.kilo_joule);
		this.addUnit(nome, SI.KILO(SI.JOULE), unitsList);
		
		nome = context.getString(R.string.kilowatt_ora);
		this.addUnit(nome, SI.KILO(SI.WATT).times(NonSI.HOUR), unitsList);
		
		return unitsList;
	}
	
	/**
	 * In this power list, joules per hour, per minute and per second equal 1/3600 W, 1/60 W and 1
	 * W.
	 */
	public ArrayList<String> getPoverUnits(){
		ArrayList<String> unitsList = new ArrayList<String>();
		stored = new HashMap<String, Unit<?>>();
		
		nome = context.getString(R.string.horsepower);
		this.addUnit(nome, NonSI.HORSEPOWER, unitsList);
		
		nome = context.getString(R.string.joule_su_hour);
		this.addUnit(nome, SI.JOULE.divide(NonSI.HOUR), unitsList);
		
		nome = context.getString(R.string.joule_su_minute);
		this.addUnit(nome, SI.JOULE.divide(NonSI.MINUTE), unitsList);
		
		nome = context.getString(R.string.joule_su_second);
		this.addUnit(nome, SI.JOULE.divide(SI.SECOND), unitsList);
		
		nome = context.getString(R.string.mega_watt);
		this.addUnit(nome, SI.MEGA(SI.WATT), unitsList);
		
		nome = context.getString(R.string.kilo_watt);
		this.addUnit(nome, SI.KILO(SI.WATT), unitsList);
		
		nome = context.getString(R.string.watt);
		this.addUnit(nome, SI.WATT, unitsList);
		
		nome = context.getString(R.string.milli_watt);
		this.addUnit(nome, SI.MILLI(SI.WATT), unitsList);
		
		return unitsList;
	}
	
	/**
	 * In this force list, one dyne is 0.00001 N and one kilogram-force is 9.80665 N.
	 */
	public ArrayList<String> getForceUnits(){
		ArrayList<String> unitsList = new ArrayList<String>();
		stored = new HashMap<String, Unit<?>>();
		
		nome = context.getString(R.string.dyne);
		this.addUnit(nome, NonSI.DYNE, unitsList);
		
		nome = context.getString(R.string.kilogram_force);
		this.addUnit(nome, NonSI.KILOGRAM_FORCE, unitsList);
		
		nome = context.getString(R.string.newton);
		this.addUnit(nome, SI.NEWTON, unitsList);
		
		nome = context.getString(R.string.pound_force);
		this.addUnit(nome, NonSI.POUND_FORCE, unitsList);
		
		return unitsList;
	}

	/**
	 * Frequency prefixes run from tera down to nano. They are followed by angular rates formed as
	 * an angle divided by a time; for example, one degree per second is π/180 rad/s.
	 */
	public ArrayList<String> getFrequencyUnits(){
		ArrayList<String> unitsList = new ArrayList<String>();
		stored = new HashMap<String, Unit<?>>();
		
		
		nome = context.getString(R.string.tera_hertz);
		this.addUnit(nome, SI.TERA(SI.HERTZ), unitsList);
		
		nome = context.getString(R.string.giga_hertz);
		this.addUnit(nome, SI.GIGA(SI.HERTZ), unitsList);
		
		
		
		nome = context.getString(R.string.mega_hertz);
		this.addUnit(nome, SI.MEGA(SI.HERTZ), unitsList);
		
		nome = context.getString(R.string.kilo_hertz);
		this.addUnit(nome, SI.KILO(SI.HERTZ), unitsList);
		
		
		nome = context.getString(R.string.hertz);
		this.addUnit(nome, SI.HERTZ, unitsList);
		
		nome = context.getString(R.string.milli_hertz);
		this.addUnit(nome, SI.MILLI(SI.HERTZ), unitsList);
		
		nome = context.getString(R.string.micro_hertz);
		this.addUnit(nome, SI.MICRO(SI.HERTZ), unitsList);
		
		nome = context.getString(R.string.nano_hertz);
		this.addUnit(nome, SI.NANO(SI.HERTZ), unitsList);
		
		nome = context.getString(R.string.gradi_su_ora);
		this.addUnit(nome, NonSI.DEGREE_ANGLE.divide(NonSI.HOUR), unitsList);
		
		nome = context.getString(R.string.gradi_su_minuto);
		this.addUnit(nome, NonSI.DEGREE_ANGLE.divide(NonSI.MINUTE), unitsList);
		
		nome = context.getString(R.string.gradi_su_secondo);
		this.addUnit(nome, NonSI.DEGREE_ANGLE.divide(SI.SECOND), unitsList);
		
		nome = context.getString(R.string.rad_su_ora);
		this.addUnit(nome, SI.RADIAN.divide(NonSI.HOUR), unitsList);
		
		nome = context.getString(R.string.rad_su_minuto);
		this.addUnit(nome, SI.RADIAN.divide(NonSI.MINUTE), unitsList);
		
		nome = context.getString(R.string.rad_su_secondo);
		this.addUnit(nome, SI.RADIAN.divide(SI.SECOND), unitsList);
		
		return unitsList;
	}

	/**
	 * Luminance entries divide the candela by an area. One candela per square centimetre is 10,000
	 * cd/m², because 1 cm² is 0.0001 m².
	 */
	public ArrayList<String> getLightUnits(){
		ArrayList<String> unitsList = new ArrayList<String>();
		stored = new HashMap<String, Unit<?>>();
		
		
		nome = context.getString(R.string.candela_su_square_meter);
		this.addUnit(nome, SI.CANDELA.divide(SI.METER.pow(2)), unitsList);
		
		nome = context.getString(R.string.kilo_candela_su_squared_meter);
		this.addUnit(nome, SI.KILO(SI.CANDELA).divide(SI.METER.pow(2)), unitsList);
		
		nome = context.getString(R.string.candela_su_square_centi_meter);
		this.addUnit(nome, SI.CANDELA.divide(SI.CENTIMETER.pow(2)), unitsList);
		
		nome = context.getString(R.string.candela_su_square_foot);
		this.addUnit(nome, SI.CANDELA.divide(NonSI.FOOT.pow(2)), unitsList);
		
		nome = context.getString(R.string.lambert);
		this.addUnit(nome, NonSI.LAMBERT, unitsList);
		
		return unitsList;
	}
	
	/**
	 * Activity units rise from becquerel to terabecquerel, then come the curie and the rutherford;
	 * one rutherford is 1,000,000 Bq.
	 */
	public ArrayList<String> getRadioactivityUnits(){
		ArrayList<String> unitsList = new ArrayList<String>();
		stored = new HashMap<String, Unit<?>>();
		
		nome = context.getString(R.string.becquerel);
		this.addUnit(nome, SI.BECQUEREL, unitsList);
		
		nome = context.getString(R.string.kilo_becquerel);
		this.addUnit(nome, SI.KILO(SI.BECQUEREL), unitsList);
		
		nome = context.getString(R.string.mega_becquerel);
		this.addUnit(nome, SI.MEGA(SI.BECQUEREL), unitsList);
		
		nome = context.getString(R.string.giga_becquerel);
		this.addUnit(nome, SI.GIGA(SI.BECQUEREL), unitsList);
		
		nome = context.getString(R.string.tera_becquerel);
		this.addUnit(nome, SI.TERA(SI.BECQUEREL), unitsList);
		
		nome = context.getString(R.string.curie);
		this.addUnit(nome, NonSI.CURIE, unitsList);
		
		nome = context.getString(R.string.rutherford);
		this.addUnit(nome, NonSI.RUTHERFORD, unitsList);

		return unitsList;
	}
	
	/**
	 * Torque entries multiply a force unit by a lever length. One kilogram-force metre is 9.80665
	 * N·m, and one dyne centimetre is 0.0000001 N·m.
	 */
	public ArrayList<String> getTorqueUnits(){
		ArrayList<String> unitsList = new ArrayList<String>();
		stored = new HashMap<String, Unit<?>>();
		
		nome = context.getString(R.string.mega_newton_metro);
		this.addUnit(nome, SI.MEGA(SI.NEWTON).times(SI.METER),  unitsList);
		
		nome = context.getString(R.string.kilo_newton_metro);
		this.addUnit(nome, SI.KILO(SI.NEWTON).times(SI.METER),  unitsList);
		
		nome = context.getString(R.string.newton_metro);
		this.addUnit(nome, SI.NEWTON.times(SI.METER),  unitsList);
		
		nome = context.getString(R.string.milli_newton_metro);
		this.addUnit(nome, SI.MILLI(SI.NEWTON).times(SI.METER),  unitsList);
		
		nome = context.getString(R.string.micro_newton_metro);
		this.addUnit(nome, SI.MICRO(SI.NEWTON).times(SI.METER),  unitsList);
		
		nome = context.getString(R.string.kilogram_force_metre);
		this.addUnit(nome, NonSI.KILOGRAM_FORCE.times(SI.METER),  unitsList);
		
		nome = context.getString(R.string.kilogram_force_centi_metre);
		this.addUnit(nome, NonSI.KILOGRAM_FORCE.times(SI.CENTIMETER),  unitsList);
		
		nome = context.getString(R.string.dyne_meter);
		this.addUnit(nome, NonSI.DYNE.times(SI.METER),  unitsList);
		
		nome = context.getString(R.string.dyne_centi_meter);
		this.addUnit(nome, NonSI.DYNE.times(SI.CENTI(SI.METER)),  unitsList);

		nome = context.getString(R.string.dyne_milli_meter);
		this.addUnit(nome, NonSI.DYNE.times(SI.MILLI(SI.METER)),  unitsList);

		return unitsList;
	}

	/**
	 * The SI prefixes here scale by powers of 1000, not 1024, so a kilobyte is 1000 bytes and a
	 * megabyte is 1,000,000 bytes. The byte entries are listed first, then the bit entries.
	 */
	public ArrayList<String> getDataSizeUnits(){
		ArrayList<String> unitsList = new ArrayList<String>();
		stored = new HashMap<String, Unit<?>>();
		
		nome = context.getString(R.string.exa_byte);
		this.addUnit(nome, SI.EXA(NonSI.BYTE), unitsList);
		
		nome = context.getString(R.string.peta_byte);
		this.addUnit(nome, SI.PETA(NonSI.BYTE), unitsList);
		
		nome = context.getString(R.string.tera_byte);
		this.addUnit(nome, SI.TERA(NonSI.BYTE), unitsList);

		nome = context.getString(R.string.giga_byte); 
		this.addUnit(nome, SI.GIGA(NonSI.BYTE), unitsList);

		nome = context.getString(R.string.mega_byte);
		this.addUnit(nome, SI.MEGA(NonSI.BYTE), unitsList);

		nome = context.getString(R.string.kilo_byte);
		this.addUnit(nome, SI.KILO(NonSI.BYTE), unitsList);

		nome = context.getString(R.string.byte_s);
		this.addUnit(nome, NonSI.BYTE, unitsList);
		

		nome = context.getString(R.string.exa_bit);
		// The bit entries mirror the byte ones with the same prefixes, so one kilobit is 1000
		// bits, an eighth of a kilobyte.
		this.addUnit(nome, SI.EXA(SI.BIT), unitsList);
		
		nome = context.getString(R.string.peta_bit);
		this.addUnit(nome, SI.PETA(SI.BIT), unitsList);
		
		nome = context.getString(R.string.tera_bit);
		this.addUnit(nome, SI.TERA(SI.BIT), unitsList);

		nome = context.getString(R.string.giga_bit); 
		this.addUnit(nome, SI.GIGA(SI.BIT), unitsList);

		nome = context.getString(R.string.mega_bit);
		this.addUnit(nome, SI.MEGA(SI.BIT), unitsList);

		nome = context.getString(R.string.kilo_bit);
		this.addUnit(nome, SI.KILO(SI.BIT), unitsList);
		nome = context.getString(R.string.bit);
		this.addUnit(nome, SI.BIT, unitsList);

		
		return unitsList;
	}
	
	
	/**
	 * Each acceleration divides a length unit by the second squared; one kilometre per second
	 * squared is 1000 m/s².
	 */
	public ArrayList<String> getAcceleration(){
		ArrayList<String> unitsList = new ArrayList<String>();
		stored = new HashMap<String, Unit<?>>();
		
		nome = context.getString(R.string.kilometri_su_secondo_quadrato);
		this.addUnit(nome, SI.KILOMETER.divide(SI.SECOND.pow(2)), unitsList);
		
		nome = context.getString(R.string.metri_su_secondo_quadrato);
		this.addUnit(nome, SI.METER.divide(SI.SECOND.pow(2)), unitsList);
		
		nome = context.getString(R.string.centimetri_su_secondo_quadrato);
		this.addUnit(nome, SI.CENTIMETER.divide(SI.SECOND.pow(2)), unitsList);
		
		nome = context.getString(R.string.millimetri_su_secondo_quadrato);
		this.addUnit(nome, SI.MILLIMETER.divide(SI.SECOND.pow(2)), unitsList);
		
		nome = context.getString(R.string.mile_su_secondo_quadrato);
		this.addUnit(nome, NonSI.MILE.divide(SI.SECOND.pow(2)), unitsList);

		nome = context.getString(R.string.foot_su_secondo_quadrato);
		this.addUnit(nome, NonSI.FOOT.divide(SI.SECOND.pow(2)), unitsList);

		nome = context.getString(R.string.inch_su_secondo_quadrato);
		this.addUnit(nome, NonSI.INCH.divide(SI.SECOND.pow(2)), unitsList);

		return unitsList;
	}

	/**
	 * Writes the label into the map and the list with identical text, so every list entry is a key
	 * for getUnit until the next list call. An existing key is overwritten in the map, while the
	 * list still receives another copy.
	 */
	private void addUnit(String nome, Unit<?> unit, ArrayList<String> unitsList){
		stored.put(nome + " (" + unit.toString() + ")", unit);
		unitsList.add(nome + " (" + unit.toString() + ")");
	}
	
	/**
	 * Resolves a chosen label back to its Unit. The argument is cast to String, so a non-String
	 * object throws ClassCastException. A null key, or a label not made by the latest list call,
	 * returns null, and a call before any list method fails on the null map.
	 */
	public Unit<?> getUnit(Object o){
		String key = (String)o;
		return stored.get(key);
	}
}
