/*
 * Runs a matrix calculator screen. It builds two matrix display fragments: on tablets they go side
 * by side into fixed containers, on phones into a ViewPager. All keypad buttons share one click
 * listener, and an entry animation plays when the view is created. When an operation is chosen,
 * calculate reads both matrices from the displays, wraps them in Jama matrices and hands the
 * chosen one or both to a helper; the helper checks its input, runs the Jama routine and formats
 * the result as text, reporting bad input as a MatrixException with a string resource id. The
 * fragments field is shared state, filled in onCreateView on tablets and in onViewCreated on
 * phones, and the matrix getters read from one of these sources.
 */
package it.torbenix.meltania.matrixCalculator;

import Jama.CholeskyDecomposition;
import Jama.EigenvalueDecomposition;
import Jama.LUDecomposition;
import Jama.Matrix;
import Jama.QRDecomposition;
import Jama.SingularValueDecomposition;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TableLayout;
import android.widget.TableRow;

import it.meltania.R;
import it.torbenix.meltania.calculatorEngine.elementi.Elemento;
import it.torbenix.meltania.main.AbstractMeltaNiaFragment;
import it.torbenix.meltania.main.MainActivity;
import it.torbenix.meltania.main.ThemeEngine;
import it.torbenix.meltania.utils.AnimationsFactory;
import it.torbenix.meltania.utils.MyPagerAdapter;
import it.torbenix.meltania.utils.RippleButton;
import it.torbenix.meltania.utils.RippleView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class MatrixCalculatorFragment extends AbstractMeltaNiaFragment{

	/**
	 * Formats without exponent notation, keeping at most three fraction digits; the eigenvalue
	 * code also uses its output to decide whether an imaginary part is zero.
	 */
	private DecimalFormat normalFormatter;
	private MyPagerAdapter mPagerAdapter;
	private Vibrator myVibrator;
	/**
	 * Read from a boolean resource; it decides between fixed display containers and the pager, and
	 * the matrix getters branch on it.
	 */
	private boolean isTablet;
	private int vibrationDuration;
	private SharedPreferences sharedPref;
	private String lineSeparator;
	/**
	 * Holds matrix A's display at index 0 and matrix B's at index 1; getCurrentDisplay indexes it
	 * directly with the pager position.
	 */
	private List<Fragment> fragments;
	private ViewPager mViewPager;
	boolean enableRipple;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// prima di super.onCreate, che ripristina i fragment figli
		if(savedInstanceState!=null){
			// With this entry gone, the display fragments added later in onCreateView or
			// onViewCreated start from a fresh state rather than from saved child fragments.
			savedInstanceState.remove("android:support:fragments");
		}
		super.onCreate(savedInstanceState);

		isTablet = getResources().getBoolean(R.bool.isTablet);

		((ActionBarActivity) getActivity()).setTitle(getString(R.string.matrix_calculator_name));


		// Inizializzo i formattatori numerici
		// normal formatter serve per la versione senza notazione scientifica (se non in caso di numeri piuttosto grandi
		normalFormatter = new DecimalFormat("#,###,###.###");
		// With grouping off, 1234567.891 prints as "1234567.891" with no separators, and the
		// three-digit fraction cap turns 0.0004 into "0".
		normalFormatter.setGroupingUsed(false);


		//determino il separatore di linea interno al dispositivo
		lineSeparator = System.getProperty ("line.separator");

		//Flag su abilitazioone dei ripple dei pulsanti della matrice
		enableRipple = getActivity().getSharedPreferences( "MyPrefsFileMain", Context.MODE_PRIVATE).getBoolean("rippleMatrix", false);

		// controllo se sono gia' presenti, nel file SharedPreferences, i valori di default
		// (che sono stati!) scelti da preferences.XML.
		// il secondo parametro e' FALSE per fare in modo che i valori vengano impostati solo 1 volta
		PreferenceManager.setDefaultValues(getActivity(), R.xml.preferences, false);
		sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
		// The preference holds text such as "7ms"; stripping "ms" leaves "7", which parses to a 7
		// ms vibration, and text without a number there makes parseInt throw.
		vibrationDuration = Integer.parseInt(sharedPref.getString ("ListPrefVibrationValues", "7ms").replace("ms", ""));
		myVibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

		View view = inflater.inflate(R.layout.matrix_calculator_fragment_layout, container, false);

		MainActivity ma = ((MainActivity)getActivity());
		// Zero elevation removes the action bar's shadow for this screen.
		ma.getSupportActionBar().setElevation(0);

		SharedPreferences settingsMain = getActivity().getSharedPreferences("MyPrefsFileMain", Context.MODE_PRIVATE);
		String theme = settingsMain.getString("theme", "Default");
		// Only these two stored theme names restyle the inflated layout; "Default" or any other
		// value leaves it as inflated.
		if(theme.equals("Android L")){
			ThemeEngine.applyAndroidLTheme(getActivity(), view);
		}else if(theme.equals("Alone in the dark")){
			ThemeEngine.applyAloneInTheDarkTheme(getActivity(), view);
		}
		if(isTablet){
			// Tablets create both displays here and place each into its own container with a
			// separate transaction, tagging each by its toString.
			fragments = new ArrayList<Fragment>();
			fragments.add(Fragment.instantiate(getActivity(), MatrixDisplay1.class.getName()));
			fragments.add(Fragment.instantiate(getActivity(), MatrixDisplay2.class.getName()));

			FragmentManager fragmentManager = getChildFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.matrix1_fragment_container,fragments.get(0), fragments.get(0).toString());
			fragmentTransaction.commit();

			fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.matrix2_fragment_container,fragments.get(1), fragments.get(1).toString());
			fragmentTransaction.commit();
		}
		//RIPPLE ARRAY		caricoButtoni
		MyMatrixButtonsOnClickListener buttonListener =  new MyMatrixButtonsOnClickListener(this, myVibrator, vibrationDuration, isTablet, fragments);
		List<View> buttonList = caricaButton(view);
		// Every collected view is cast to RippleView, so every button id must inflate to a view
		// implementing it; the ripple follows the stored "rippleMatrix" flag.
		for (View bottone:buttonList){
			((RippleView)bottone).enableRipple(enableRipple);
			bottone.setOnClickListener(buttonListener);
			bottone.setOnLongClickListener(buttonListener);
		}

		// doInitAnimation is a static flag on MainActivity and is set false at the end of this
		// block, so only the first view creation after it was set takes this branch.
		if(MainActivity.doInitAnimation){
			//se non si e' ancora entrati nel calc, fai l'animazione di ingresso
			if(MainActivity.boot && !MainActivity.activityChanged || !MainActivity.boot){

				View containerLayout = view.findViewById(R.id.matrix_viewpager);
				TableLayout mainLayout = (TableLayout) view.findViewById(R.id.main_layout);

				AnimationSet as = new AnimationSet(true);
				as.setFillEnabled(true);
				as.setInterpolator(new AccelerateInterpolator());
				TranslateAnimation ta = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,
						0, TranslateAnimation.RELATIVE_TO_SELF, 0,
						TranslateAnimation.RELATIVE_TO_SELF, -1,
						TranslateAnimation.RELATIVE_TO_SELF, 0);
				// The pager slides down from one own height above its place over 500 ms; alpha2
				// fades the keypad in over 300 ms starting at 750 ms, after the slide has ended.
				ta.setDuration(500);
				as.addAnimation(ta);

				AlphaAnimation alpha1 = new AlphaAnimation(0.0f, 1.0f);
				alpha1.setDuration(300);
				alpha1.setStartOffset(500);
				as.addAnimation(alpha1);

				AlphaAnimation alpha2 = new AlphaAnimation(0.0f, 1.0f);
				alpha2.setDuration(300);
				alpha2.setStartOffset(750);
				as.addAnimation(alpha2);

				// The null check lets the slide be skipped when the inflated layout has no pager
				// view.
				if(containerLayout!=null) containerLayout.setAnimation(ta);
				mainLayout.setAnimation(alpha2);
				as.start();

			}else if(MainActivity.boot && MainActivity.activityChanged){
				//se entri nel calc con un cambio dalla mainActivity (e quindi e' l'unica volta che accade nell'avvio a freddo)
				//setti a false coè che è l'ultima volta che entri con l'activity svuotata, le altre volte ci entri con l'activity già presente e non fa l'animazione di entrata
				MainActivity.boot=false;
				MainActivity.activityChanged =false;
			}
			//posso entrare a false perche' l'avvio dell'app solo la prima volta fa l'animazione, poi e' gia' allocata la mainActivity, quindi cambia solo una volta
			MainActivity.doInitAnimation=false;
		}
		else{

			//ONLOLLIPOP
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
				TranslateAnimation ta;
				// On later entries, Lollipop and newer slide the title strip down over 300 ms and
				// fade the keypad in over 200 ms after a 200 ms delay; older versions show the
				// screen without animation.
				ta = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,
						0, TranslateAnimation.RELATIVE_TO_SELF, 0,
						TranslateAnimation.RELATIVE_TO_SELF, -1,
						TranslateAnimation.RELATIVE_TO_SELF, 0);
				ta.setDuration(300);


				AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
				alpha.setDuration(200);
				alpha.setStartOffset(200);


				// si centrofuga verso il basso la tastiera
				View pageTileStrip = view.findViewById(R.id.pager_title_strip);
				TableLayout keyboard = (TableLayout) view.findViewById(R.id.main_layout);
				pageTileStrip.setAnimation(ta);
				keyboard.setAnimation(alpha);
				ta.start();
				alpha.start();


			}
		}

		return view;
	}

	/**
	 * Collects six keypad rows, tableRow0, 1, 3, 4, 5 and 6, and passes them with the activity to
	 * AnimationsFactory's transaction animation.
	 */
	private void initAnimation(View view){

		List<TableRow> rows = new ArrayList<TableRow>();
		rows.add((TableRow)view.findViewById(R.id.tableRow0));
		rows.add((TableRow)view.findViewById(R.id.tableRow1));
		rows.add((TableRow)view.findViewById(R.id.tableRow3));
		rows.add((TableRow)view.findViewById(R.id.tableRow4));
		rows.add((TableRow)view.findViewById(R.id.tableRow5));
		rows.add((TableRow)view.findViewById(R.id.tableRow6));

		AnimationsFactory.excecuteTransactionAnimation(rows, getActivity());


	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onViewCreated (View view, Bundle savedInstanceState){


		super.onViewCreated(view, savedInstanceState);

		// Phones build the displays here, after the view exists, because the pager is looked up in
		// it; the adapter titles the pages with the A and B strings and keeps the list the phone
		// getters read.
		if(!isTablet){
			fragments = new ArrayList<Fragment>();
			fragments.add(new MatrixDisplay1());
			fragments.add(new MatrixDisplay2());
			String toStringA = getResources().getString(R.string.my_matrix_matrice_A);
			String toStringB = getResources().getString(R.string.my_matrix_matrice_B);
			mPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), fragments, toStringA, toStringB);
			mViewPager = (ViewPager) view.findViewById(R.id.matrix_viewpager);
			mViewPager.setAdapter(mPagerAdapter);
		}

	}

	/**
	 * The clear button is added as a plain View, while the others are cast to RippleButton, so a
	 * layout change to those ids' view types fails here with a ClassCastException.
	 */
	private List<View> caricaButton(View view) {

		List<View> result = new ArrayList<View>();

		result.add( view.findViewById(R.id.bottone_canc));
		result.add( (RippleButton) view.findViewById(R.id.bottone_cinque));
		result.add( (RippleButton) view.findViewById(R.id.bottone_due));
		result.add( (RippleButton) view.findViewById(R.id.bottone_nove));
		result.add( (RippleButton) view.findViewById(R.id.bottone_otto));
		result.add( (RippleButton) view.findViewById(R.id.bottone_quattro));
		result.add( (RippleButton) view.findViewById(R.id.bottone_sei));
		result.add( (RippleButton) view.findViewById(R.id.bottone_sette));
		result.add( (RippleButton) view.findViewById(R.id.bottone_tre));
		result.add( (RippleButton) view.findViewById(R.id.bottone_create_matrix));
		result.add( (RippleButton) view.findViewById(R.id.bottone_find));
		result.add( (RippleButton) view.findViewById(R.id.bottone_uno));
		result.add( (RippleButton) view.findViewById(R.id.bottone_virgola));
		result.add( (RippleButton) view.findViewById(R.id.bottone_zero));
		result.add( (RippleButton) view.findViewById(R.id.bottone_next));
		result.add( (RippleButton) view.findViewById(R.id.bottone_previous));
		result.add( (RippleButton) view.findViewById(R.id.bottone_piu_o_meno));

		return result;
	}

	/**
	 * Shows the message as a red crouton and plays the reveal animation over this fragment's view.
	 */
	public void showToast(String message) {
		String text = message;
		int red = getResources().getColor(R.color.crouton_red);
		MainActivity.showCrouton(getActivity(), red, text);
		AnimationsFactory.rippleDisplayException(getView(), getActivity().findViewById(R.id.reveal));
	}

	/**
	 * Using the child fragment manager ties the dialog to this fragment rather than to the
	 * activity.
	 */
	public void showOperationsList() {
		// DialogFragment.show() provides its own FragmentTransaction.
		FragmentManager fm =  getChildFragmentManager();
		MatrixDialogListOperations matrixListOperation = new MatrixDialogListOperations();
		matrixListOperation.show(fm, "fragment_edit_name");
	}

	/**
	 * Only the matrices an operation uses must be valid: if B cannot be read, its failure is
	 * caught and matrixB stays null, so "traspostaA" still works and a B operation is refused by
	 * its helper's null check; an unknown key returns "".
	 */
	public String calculate(String operationChoice) throws MatrixException {

		double[][] matrixa = null, matrixb = null;
		Matrix matrixA = null, matrixB = null;

		try{
			matrixa = getMatrixA();
		}catch(MatrixException pe){

		}
		try{
			matrixb = getMatrixB();
		}catch(MatrixException pe){

		}
		try{
			// Jama throws for a null or ragged array, and the catch then leaves matrixA null for
			// the helper's null check.
			matrixA = new Matrix(matrixa);
		}
		catch(Exception e){
		}
		try{
			matrixB = new Matrix(matrixb);
		}
		catch(Exception e){
		}
		// Keys are compared in order and the first equal one picks the helper and the matrix it
		// gets.
		return 	operationChoice.equals("calcolaDeterminanteA") ? calcolaDet(matrixA)					:
			operationChoice.equals("calcolaDeterminanteB") ? calcolaDet(matrixB) 					:	
				operationChoice.equals("calcolaAutovaloriAutovettoriA") ? calcolaAutovaloriAutovettori(matrixA)		:
					operationChoice.equals("calcolaAutovaloriAutovettoriB") ? calcolaAutovaloriAutovettori(matrixB)		:
						operationChoice.equals("A+B") ? operazioneAB(matrixA, matrixB, "somma")							: 
							operationChoice.equals("A-B") ? operazioneAB(matrixA, matrixB, "differenza")					: 
								operationChoice.equals("AxB") ? operazioneAB(matrixA, matrixB, "moltiplicazione")				:
									operationChoice.equals("A/B") ? operazioneAB(matrixA, matrixB, "divisione")						:
										operationChoice.equals("inversaA") ? inversa(matrixA)											:
											operationChoice.equals("inversaB") ? inversa(matrixB)											:
												operationChoice.equals("rangoA") ? rango(matrixA)												:
													operationChoice.equals("rangoB") ? rango(matrixB)												:
														operationChoice.equals("traspostaA") ? trasposta(matrixA)										:
															operationChoice.equals("traspostaB") ? trasposta(matrixB)										:
																operationChoice.equals("tracciaA") ? traccia(matrixA) 											:
																	operationChoice.equals("tracciaB") ? traccia(matrixB)											:
																		operationChoice.equals("LUdecompositionA") ? LUDecomposition(matrixA)							:
																			operationChoice.equals("LUdecompositionB") ? LUDecomposition(matrixB)							:
																				operationChoice.equals("CholeskyDecompositionA") ? CholeskyDecomposition(matrixA)				:
																					operationChoice.equals("CholeskyDecompositionB") ?CholeskyDecomposition(matrixB)			:
																						operationChoice.equals("QRDecompositionA") ? QRDecomposition(matrixA)							:
																							operationChoice.equals("QRDecompositionB") ? QRDecomposition(matrixB)							:
																								operationChoice.equals("SingularValueDecompositionA") ? SingualrValueDecomposition(matrixA)		:
																									operationChoice.equals("SingularValueDecompositionB") ? SingualrValueDecomposition(matrixB)		:
																										"";

	}

	/**
	 * Needs a non-null square matrix. If any imaginary part formats as something other than "0",
	 * every eigenvalue prints as "( re;  imi )", otherwise only the real parts print, one per
	 * line; the eigenvector matrix V follows after a blank line.
	 */
	private String calcolaAutovaloriAutovettori(Matrix matrixA) throws MatrixException {

		if(matrixA == null)		throw new MatrixException(R.string.my_matrix_empty_matrix_ERROR);
		if(!isSquared(matrixA)) throw new MatrixException(R.string.my_matrix_ERROR_not_squared);

		EigenvalueDecomposition eig = matrixA.eig();
		double[] autovaloriParteReale = eig.getRealEigenvalues();
		double[] autovaloriParteComplessa = eig.getImagEigenvalues();

		boolean complex = false;
		//verifico la presenza di autovalori con parte complessa
		for(int i =0; i<autovaloriParteComplessa.length; i++){
			// The test compares formatted text, so an imaginary part of 0.0004 prints as "0" and
			// the eigenvalues count as real; for [[0,-1],[1,0]] the imaginary parts have magnitude
			// 1, so complex becomes true.
			if(!normalFormatter.format(autovaloriParteComplessa[i]).equals("0")){
				complex = true;
				break;
			}
		}

		String res = "";
		res +=  getString(R.string.matrix_eigenvalues)+": "+lineSeparator;
		if(complex){
			for(int i =0; i<autovaloriParteComplessa.length; i++){
				res = res+"( ";
				res += normalFormatter.format(autovaloriParteReale[i])+";  ";
				res +=normalFormatter.format(autovaloriParteComplessa[i])+"i";
				res = res+" )";
				res = res+lineSeparator;
			}
		}else{
			for(int i =0; i<autovaloriParteComplessa.length; i++){
				res += normalFormatter.format(autovaloriParteReale[i]);
				res =res+lineSeparator;
			}
		}

		res += lineSeparator;
		res +=  getString(R.string.matrix_eigenvectors)+": "+lineSeparator;
		Matrix V = eig.getV();

		return res+= getMatrixString(V);
	}

	/**
	 * Prints U, S and V one after another with dashed separators; any exception from Jama becomes
	 * a MatrixException without a message id.
	 */
	private String SingualrValueDecomposition(Matrix matrixA) throws MatrixException {

		if(matrixA == null)					throw new MatrixException(R.string.my_matrix_invalid_matrix_ERROR);

		try{

			SingularValueDecomposition svd = matrixA.svd();
			Matrix u = svd.getU();
			Matrix s = svd.getS();
			Matrix v = svd.getV();


			String res = "U: \n"+getMatrixString(u);
			res += "\n ------------------ ";
			res +="\nS: \n"+getMatrixString(s);
			res += "\n ------------------ ";
			res +="\nV: \n"+getMatrixString(v);
			return res;

		}catch(Exception e){
			throw new MatrixException();
		}
	}

	/**
	 * Prints Q and then R after a dashed separator; exceptions become a MatrixException without a
	 * message id.
	 */
	private String QRDecomposition(Matrix matrixA) throws MatrixException {

		if(matrixA == null)					throw new MatrixException(R.string.my_matrix_invalid_matrix_ERROR);

		try{

			QRDecomposition qr = matrixA.qr();
			Matrix q = qr.getQ();
			Matrix r = qr.getR();

			String res = "Q: \n"+getMatrixString(q);
			res += "\n ------------------ ";
			res +="\nR: \n"+getMatrixString(r);
			return res;

		}catch(Exception e){
			throw new MatrixException();
		}
	}

	/**
	 * Jama's chol computes the factor first and isSPD then reports whether the matrix was
	 * symmetric positive definite; for [[4,2],[2,3]] it is, and L prints as [2, 0] over [1, 1.41],
	 * since the square root of 2 is cut to two decimals.
	 */
	private String CholeskyDecomposition(Matrix matrixA) throws MatrixException {

		if(matrixA == null)					throw new MatrixException(R.string.my_matrix_invalid_matrix_ERROR);
		if(!isSquared(matrixA))				throw new MatrixException(R.string.my_matrix_ERROR_not_squared);

		//Matrix is normally only likely to be positive definite if it is square and symmetric.
		CholeskyDecomposition chol = matrixA.chol();

		if(!chol.isSPD())	throw new MatrixException(R.string.my_matrix_ERROR_cholesky);

		try{

			Matrix lower = chol.getL();

			String res = "Lower Triangular Matrix: \n"+getMatrixString(lower);
			return res;

		}catch(Exception e){
			throw new MatrixException();
		}
	}

	/**
	 * Prints L and U from Jama's LU decomposition, which pivots rows, and reports any exception
	 * with the not-squared message.
	 */
	private String LUDecomposition(Matrix matrixA) throws MatrixException {

		if(matrixA == null)					throw new MatrixException(R.string.my_matrix_invalid_matrix_ERROR);

		try{

			LUDecomposition lu = matrixA.lu();
			Matrix lower = lu.getL();
			Matrix upper = lu.getU();

			String res = "Lower Triangular Matrix: \n"+getMatrixString(lower);
			res += "\n ------------------ ";
			res +="\nUpper Triangular Matrix: \n"+getMatrixString(upper);
			return res;

		}catch(Exception e){
			throw new MatrixException(R.string.my_matrix_ERROR_not_squared);
		}
	}

	/**
	 * Jama's trace adds the diagonal entries; the BigDecimal built with Elemento.mathContext
	 * rounds to that context, so a trace of 6.0 prints as "6".
	 */
	private String traccia(Matrix matrixA) throws MatrixException {

		if(matrixA == null)					throw new MatrixException(R.string.my_matrix_invalid_matrix_ERROR);

		try{

			Double res =matrixA.trace();
			BigDecimal bigRes = new BigDecimal(res, Elemento.mathContext);
			return bigRes.toString();

		}catch(Exception e){
			throw new MatrixException();
		}
	}

	/**
	 * Returns the transposed matrix as text in the shared bracket layout.
	 */
	private String trasposta(Matrix matrixA) throws MatrixException {

		if(matrixA == null)					throw new MatrixException(R.string.my_matrix_invalid_matrix_ERROR);
		try{

			Matrix res =matrixA.transpose();
			return getMatrixString(res);

		}catch(Exception e){
			throw new MatrixException();
		}
	}

	/**
	 * Jama derives the rank from the singular values, and the integer is returned as text.
	 */
	private String rango(Matrix matrixA) throws MatrixException {
		if(matrixA == null)					throw new MatrixException(R.string.my_matrix_invalid_matrix_ERROR);

		try{
			Integer res =matrixA.rank();
			return res.toString();

		}catch(Exception e){
			throw new MatrixException( );
		}
	}

	/**
	 * Any exception from Jama's inverse, including one for a singular matrix, is reported with the
	 * not-squared message.
	 */
	private String inversa(Matrix matrixA) throws MatrixException {

		if(matrixA == null)					throw new MatrixException(R.string.my_matrix_invalid_matrix_ERROR);

		try{

			Matrix res =matrixA.inverse();
			return getMatrixString(res);

		}catch(Exception e){
			throw new MatrixException(R.string.my_matrix_ERROR_not_squared );
		}

	}

	/**
	 * Both matrices must be present. plus and minus need equal sizes and times needs A's column
	 * count to equal B's row count; Jama throws on a mismatch, which becomes a generic
	 * MatrixException. "divisione" divides entry by entry, so [[6,8]] by [[2,4]] gives [[3,2]].
	 */
	private String operazioneAB(Matrix matrixA, Matrix matrixB, String type) throws MatrixException{
		if(matrixA == null)					throw new MatrixException(R.string.my_matrix_empty_matrix_ERROR);
		if(matrixB == null)					throw new MatrixException(R.string.my_matrix_empty_matrix_ERROR);

		try{

			if(type.equals("somma")){
				Matrix res = matrixA.plus(matrixB);
				return getMatrixString(res);
			}
			if(type.equals("differenza")){
				Matrix res = matrixA.minus(matrixB);
				return getMatrixString(res);
			}
			if(type.equals("moltiplicazione")){
				Matrix res = matrixA.times(matrixB);
				return getMatrixString(res);
			}
			if(type.equals("divisione")){
				Matrix res = matrixA.arrayRightDivide(matrixB);
				return getMatrixString(res);
			}


		}catch(Exception e){
			throw new MatrixException();
		}
		// Reached only for a type other than the four handled above.
		return null;
	}

	/**
	 * Needs a non-null square matrix; the Jama determinant is rounded to Elemento.mathContext
	 * before it becomes text.
	 */
	private String calcolaDet(Matrix matrixA) throws MatrixException {

		if(matrixA == null)		throw new MatrixException(R.string.my_matrix_empty_matrix_ERROR);
		if(!isSquared(matrixA)) throw new MatrixException(R.string.my_matrix_ERROR_not_squared);
		try {

			Double det = matrixA.det();
			BigDecimal bigDet = new BigDecimal(det, Elemento.mathContext);
			return bigDet.toString();

		}catch(Exception e){
			throw new MatrixException();
		}
	}

	private boolean isSquared(Matrix matrixA) {
		return matrixA.getRowDimension() == matrixA.getColumnDimension();
	}


	/**
	 * Matrix B is at index 1: on phones it is read from the pager adapter's list, on tablets from
	 * the field. A MatrixException from getMatrix reaches calculate, which catches it.
	 */
	private double[][] getMatrixB() throws MatrixException{
		double[][] matrix;


		if(!isTablet){
			List<Fragment> fragments = mPagerAdapter.getFragments();
			matrix = ((AbstractMatrixDisplayFragment)fragments.get(1)).getMatrix();
		}else{
			matrix = ((AbstractMatrixDisplayFragment)fragments.get(1)).getMatrix();
		}
		return matrix;
	}

	/**
	 * Same lookup as getMatrixB, but for matrix A at index 0.
	 */
	private double[][] getMatrixA() throws MatrixException{

		double[][] matrix;

		if(!isTablet){
			List<Fragment> fragments = mPagerAdapter.getFragments();
			matrix = ((AbstractMatrixDisplayFragment)fragments.get(0)).getMatrix();
		}else{
			matrix = ((AbstractMatrixDisplayFragment)fragments.get(0)).getMatrix();
		}
		return matrix;
	}


	@Override
	public String toString(){
		return "MatrixCalculatorFragment";
	}

	/**
	 * Values use the default locale, at most two decimals and no grouping, each right-aligned in
	 * seven characters. The first cell opens with "[" and a tab, the last closes with a tab and
	 * "]", and rows are joined by "\n" with no trailing newline: the row [1, 2.5] prints as "[\t
	 * 1,    2.5\t]".
	 */
	private String getMatrixString(Matrix m){

		NumberFormat formatter;
		formatter = NumberFormat.getNumberInstance();
		formatter.setMaximumFractionDigits(2);
		formatter.setMinimumFractionDigits(0);
		formatter.setGroupingUsed(false);
		String result = "";
		for(int rowIdx = 0; rowIdx <m.getRowDimension(); rowIdx++){
			for (int colIdx = 0; colIdx < m.getColumnDimension(); colIdx++) {
				if(colIdx==0){
					result+=String.format("[\t%7s,", formatter.format(m.get(rowIdx, colIdx)));						
				}else
					if(colIdx==m.getColumnDimension()-1) {
						result+=String.format("%7s\t]", formatter.format(m.get(rowIdx, colIdx)));
					}else
					{
						result+=	String.format("%7s,",formatter.format(m.get(rowIdx, colIdx)));
					}
			}
			if(rowIdx<m.getRowDimension()-1){
				result+=("\n");
			}
		}
		return result;
	}

	/**
	 * Returns the pager's page, 0 for A and 1 for B; mViewPager is assigned only in the phone
	 * branch of onViewCreated.
	 */
	public int getCurrentItem(){
		int position = mViewPager.getCurrentItem();
		return position;
	}

	/**
	 * Uses the pager position as an index into fragments, so the order of that list must match the
	 * pager's pages.
	 */
	public AbstractMatrixDisplayFragment getCurrentDisplay(){

		return ((AbstractMatrixDisplayFragment)fragments.get(getCurrentItem()));
	}

}
