/*
 * Adapter that shows each Languages entry in the public languages list as a row whose text is that
 * entry's name. The count and items come straight from the list, and each row's position is used
 * as its id.
 */
package app.ui.lists;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import lite.fast.scanner.pdf.reader.languagePopup.Languages;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class LanguageAdapter extends BaseAdapter {
    public ArrayList<Languages> languages = new ArrayList<>();

    @Override
    public Object getItem(int it)
    {
        return languages.get(it);
    }

    @Override
    public int getCount()
    {
        return  languages.size();
    }

    @Override
    public long getItemId(int index)
    {
        return  index;
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(int it, View convertView, ViewGroup parent)
    {
        // An index outside 0 to getCount() minus 1 throws from ArrayList.get before any view is
        // built.
        Languages language = languages.get(it);

        Intrinsics.checkNotNull(parent);
        // convertView is not reused, so each call inflates a new row; attachToRoot is false
        // because the adapter's host adds the returned view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spinner, parent, false);
        ((TextView) itemView.findViewById(R.id.languageName)).setText(language.getName());
        return itemView;
    }
}
