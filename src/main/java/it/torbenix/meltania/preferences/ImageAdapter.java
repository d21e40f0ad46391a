package it.torbenix.meltania.preferences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import it.meltania.R;

import java.util.ArrayList;

// classe che rappresenta una immagine della lista e imposta
// l'immagine, il testo e la presenza dell'icona segna di spunta
class ImageAdapter extends ArrayAdapter<ThemeItem> {

	// indice che tiene traccia del tema selezionato
	private int selectedItem;

	// Class constructor
	public ImageAdapter(Context context, int textViewResourceId,
			ArrayList<ThemeItem> objects) {
		super(context, textViewResourceId, objects);
	}

	// inflatiamo la view che rappresenta un elemento della lista, ossia
	// l'immagine con le specifiche del tema
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getViewOptimize(position, convertView, parent);
	}

	// funzione di utilita': altera l'indice che indica il tema attualmente in
	// uso
	public void selectItem(int position) {
		selectedItem = position;
		this.notifyDataSetChanged();
	}

	// classe che rappresenta un elemento della lista
	private class ViewHolder {
		public ImageView img;
		public TextView text;
		public ImageView tick;
	}

	// funzione utilizzata per partecipare al processo di recycle delle view. In
	// questo modo si inflaterà meno spesso la view. Uso il pattern View
	// Holder: ogni view mantiene il riferemento alle sotto-componenti, in
	// questo caso immagine, testo e segno di spunta
	@SuppressLint("InflateParams")
	public View getViewOptimize(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// caso in cui non ci sia una view da riciclare (ad esempio al primo
		// caricamento)
		if (convertView == null) {
			holder = new ViewHolder();
			LayoutInflater inflater;
			inflater = (LayoutInflater) getContext().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			// decodifico la view dall'xml, in cui sono specificati i corretti
			// attributi di ciascuna componente
			convertView = inflater.inflate(
					R.layout.preferences_themes_grid_item, null);
			// recupero le sotto-componenti della view
			holder.img = (ImageView) convertView
					.findViewById(R.id.image_container);
			holder.text = (TextView) convertView.findViewById(R.id.item_name);
			holder.tick = (ImageView) convertView
					.findViewById(R.id.image_view_tick_icon);
			// assegno il pattern per l'existing scrap o la nuova view
			convertView.setTag(holder);
		} else {
			// se la view proviene dal recycle non serve fare altro, la si può
			// allocare e poi cambiare di contenuto.
			holder = (ViewHolder) convertView.getTag();
		}
		// settiamo i dati di ogni view della lista
		ThemeItem item = getItem(position);
		holder.img.setImageResource(item.getImageId());
		holder.text.setText(Html.fromHtml(item.getText()));

		if (item.isAcquired()) {
			// se l'indice corrente e' uguale a quello del tema selezionato,
			// allora mostra come tick un blue check
			if (position == selectedItem) {
				holder.tick.setImageResource(R.drawable.tick_icon_blue);
			} else {
				// altrimenti l'icona e' comunque di spunta ma di colore nero
				holder.tick.setImageResource(R.drawable.tick_icon);
			}
		} else {
			holder.tick.setImageResource(R.drawable.ic_cart);
		}

		return convertView;

	}
}
