package com.pierfrancescosoffritti.onecalculator.expression;

import it.meltania.R;

import java.util.ArrayList;
import java.util.StringTokenizer;

public final class Series
					extends Sequence
{
	ArrayList <String> items = new ArrayList <String> ();

	/** Creates a new series starting from the given input
	 * string. Each element is parsed and an ArrayList containing
	 * all the elements is created.
	 */
	public Series (String input) throws MathException
	{
		if (!input.contains ("|"))
			throw new MathException (R.string.MATH_ERROR_argomento_non_e_serie);

		String token = null;
		StringTokenizer st = new StringTokenizer (input, "|");

		while (st.hasMoreTokens())
		{
			token = st.nextToken().trim();
			items.add (token);
		}
	}

	/** Indicates whether the series is empty. A series is empty
	 * if has no tokens.
	 */
	public boolean isEmpty()
	{
		return items.isEmpty();
	}
	@Override
	public String toString()
	{
		String s = "";
		s += "(";

		for (int i = 0; i < items.size(); i++)
		{
			s += items.get (i);

			if (i < items.size() - 1)
				s += "|";
		}

		s += ")";

		return s;
	}
}
