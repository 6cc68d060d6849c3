/*
 * Shows a list of title-and-icon rows, opens a detail screen when a row is tapped, and narrows the
 * rows to a search query. The list passed to the constructor is kept by reference as modellist and
 * backs every count, item lookup and row binding. A separate copy, arrayList, keeps every item so
 * that filter can empty modellist and refill it from that copy. When a row is clicked, its title
 * is compared with a fixed set of strings. A match starts NewActivity with that same string as the
 * "actionBarTitle" extra.
 */
package com.evnenix.studio.sameika_diparongshel;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListViewAdapter extends BaseAdapter {

    Context mContext;
    LayoutInflater inflater;
    /**
     * This is the caller's own list object, not a copy, so filter's clear and add calls also
     * change the list the activity built.
     */
    List<Model> modellist;
    /**
     * Snapshot of the items present at construction. It is the source every filter pass rebuilds
     * modellist from, so items added to the caller's list later are never seen by filter.
     */
    ArrayList<Model> arrayList;


    public ListViewAdapter(Context context, List<Model> lists ){
        mContext =context;
        modellist = lists;
        inflater = LayoutInflater.from(mContext);
        // The copy must be taken before any filter call, because filter starts by clearing
        // modellist.
        this.arrayList = new ArrayList<Model>();
        this.arrayList.addAll(modellist);
    }
    // this is for ViewHolder
     public class ViewHolder{

         TextView mTitleTv,mDescTv;
         ImageView mIconIv;
     }

    @Override
    public int getCount() {
        // Reflects the current filtered contents, so the ListView only asks getView for positions
        // that exist after the last filter pass.
        return modellist.size();
    }

    @Override
    public Object getItem(int position) {
        return modellist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, so it changes when filtering shifts items to new
        // positions.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A null convertView means there is no recycled row to reuse, so a new row is inflated and
        // its child views are looked up once. They are cached in a ViewHolder stored as the view's
        // tag.
        if (convertView == null){
            holder = new ViewHolder();
            // Inflating with a null parent leaves the row's root layout parameters unresolved
            // against the ListView.
            convertView = inflater.inflate(R.layout.row,null);

            // locate views defined in row.xml
            holder.mTitleTv = convertView.findViewById(R.id.mainTitle);

            holder.mIconIv = convertView.findViewById(R.id.mainIcon);

            // The tag lets later recycled calls skip findViewById and reach the cached views
            // through getTag.
            convertView.setTag(holder);
        }else{
            // A recycled row always carries the ViewHolder set when it was first inflated, so the
            // cast holds for rows made by this adapter.
            holder = (ViewHolder) convertView.getTag();
        }

        // bind data
        holder.mTitleTv.setText(modellist.get(position).getTitle());

        // getIcon is used as a drawable resource id, matching the R.drawable values MainActivity
        // stores in each Model.
        holder.mIconIv.setImageResource(modellist.get(position).getIcon());

        //row item click listener

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new listener is attached on every bind, so a recycled row always reacts to its
                // current position. Each branch is a separate if rather than else-if, so every
                // comparison runs. A title that matches none of them does nothing on click. These
                // literals repeat strings from MainActivity's title array, and an edit to one side
                // stops a click from opening anything unless the other side is changed too.
                if (modellist.get(position).getTitle().equals("\u17a2\u17b6\u179a\u1798\u17d2\u1797\u1780\u1790\u17b6")){
                    Intent intent_arrmoka_ta = new Intent(mContext, NewActivity.class);
                    // The extra carries the same string the row was matched on, so the opened
                    // screen receives the tapped row's title.
                    intent_arrmoka_ta.putExtra("actionBarTitle","\u17a2\u17b6\u179a\u1798\u17d2\u1797\u1780\u1790\u17b6");
                    mContext.startActivity(intent_arrmoka_ta);
                }
                
                if (modellist.get(position).getTitle().equals("\u1793\u17b7\u1799\u1798\u1793\u17d0\u1799")){
                    Intent intent_niyamnoy = new Intent(mContext , NewActivity.class);
                    intent_niyamnoy.putExtra("actionBarTitle","\u1793\u17b7\u1799\u1798\u1793\u17d0\u1799");
                    mContext.startActivity(intent_niyamnoy);
                }
                
                if (modellist.get(position).getTitle().equals("\u179f\u1798\u17b8\u1780\u17b6\u179a\u178c\u17b8\u1795\u17c1\u179a\u17c9\u1784\u17cb\u179f\u17d2\u1799\u17c2\u179b\u179b\u17c6\u178a\u17b6\u1794\u17cb\u17e1\u1798\u17b6\u1793\u1798\u17c1\u1782\u17bb\u178e\u1790\u17c1\u179a")){
                    Intent intent_somikadiferong1 = new Intent(mContext , NewActivity.class);
                    intent_somikadiferong1.putExtra("actionBarTitle","\u179f\u1798\u17b8\u1780\u17b6\u179a\u178c\u17b8\u1795\u17c1\u179a\u17c9\u1784\u17cb\u179f\u17d2\u1799\u17c2\u179b\u179b\u17c6\u178a\u17b6\u1794\u17cb\u17e1\u1798\u17b6\u1793\u1798\u17c1\u1782\u17bb\u178e\u1790\u17c1\u179a");
                            mContext.startActivity(intent_somikadiferong1);
                }
                if (modellist.get(position).getTitle().equals("\u179f\u1798\u17b8\u1780\u17b6\u179a\u178c\u17b8\u1795\u17c1\u179a\u17c9\u1784\u17cb\u179f\u17d2\u1799\u17c2\u179b\u179b\u17c6\u178a\u17b6\u1794\u17cb\u17e2\u1798\u17b6\u1793\u1798\u17c1\u1782\u17bb\u178e\u1790\u17c1\u179a")){
                    Intent intent_somikadiferong2 = new Intent(mContext, NewActivity.class);
                    intent_somikadiferong2.putExtra("actionBarTitle","\u179f\u1798\u17b8\u1780\u17b6\u179a\u178c\u17b8\u1795\u17c1\u179a\u17c9\u1784\u17cb\u179f\u17d2\u1799\u17c2\u179b\u179b\u17c6\u178a\u17b6\u1794\u17cb\u17e2\u1798\u17b6\u1793\u1798\u17c1\u1782\u17bb\u178e\u1790\u17c1\u179a");
                    mContext.startActivity(intent_somikadiferong2);
                }
                if (modellist.get(position).getTitle().equals("\u179f\u1798\u17b8\u1780\u17b6\u179a\u178c\u17b8\u1795\u17c1\u179a\u17c9\u1784\u17cb\u179f\u17d2\u1799\u17c2\u179b\u179b\u17c6\u178a\u17b6\u1794\u17cb\u1791\u17bc\u1791\u17c5\u1798\u17b6\u1793\u1798\u17c1\u1782\u17bb\u178e\u1790\u17c1\u179a")){
                    Intent intent_somikadiferong3 = new Intent(mContext, NewActivity.class);
                    intent_somikadiferong3.putExtra("actionBarTitle","\u179f\u1798\u17b8\u1780\u17b6\u179a\u178c\u17b8\u1795\u17c1\u179a\u17c9\u1784\u17cb\u179f\u17d2\u1799\u17c2\u179b\u179b\u17c6\u178a\u17b6\u1794\u17cb\u1791\u17bc\u1791\u17c5\u1798\u17b6\u1793\u1798\u17c1\u1782\u17bb\u178e\u1790\u17c1\u179a");
                    mContext.startActivity(intent_somikadiferong3);
                }
                if (modellist.get(position).getTitle().equals("\u178a\u17c6\u178e\u17c4\u17c7\u179f\u17d2\u179a\u17b6\u1799\u179f\u1798\u17b8\u1780\u17b6\u179a\u178c\u17b8\u1795\u17c1\u179a\u17c9\u1784\u17cb\u179f\u17d2\u1799\u17c2\u179b\u1791\u17c6\u179a\u1784\u17cb\u1795\u17d2\u179f\u17c1\u1784\u17d7")){
                    Intent intent_dumnohsray_tumrong = new Intent(mContext, NewActivity.class);
                    intent_dumnohsray_tumrong.putExtra("actionBarTitle","\u178a\u17c6\u178e\u17c4\u17c7\u179f\u17d2\u179a\u17b6\u1799\u179f\u1798\u17b8\u1780\u17b6\u179a\u178c\u17b8\u1795\u17c1\u179a\u17c9\u1784\u17cb\u179f\u17d2\u1799\u17c2\u179b\u1791\u17c6\u179a\u1784\u17cb\u1795\u17d2\u179f\u17c1\u1784\u17d7");
                    mContext.startActivity(intent_dumnohsray_tumrong);
                }
                if (modellist.get(position).getTitle().equals("\u178a\u17c6\u178e\u17c4\u17c7\u179f\u17d2\u179a\u17b6\u1799\u179f\u1798\u17b8\u1780\u17b6\u179a\u178c\u17b8\u1795\u17c1\u179a\u17c9\u1784\u17cb\u179f\u17d2\u1799\u17c2\u179b\u1794\u17d2\u179a\u17b6\u1780\u178a\u1793\u17b7\u1784\u1798\u17b7\u1793\u1794\u17d2\u179a\u17b6\u1780\u178a")){
                    Intent intent_somikardiferong4 = new Intent(mContext, NewActivity.class);
                    intent_somikardiferong4.putExtra("actionBarTitle","\u178a\u17c6\u178e\u17c4\u17c7\u179f\u17d2\u179a\u17b6\u1799\u179f\u1798\u17b8\u1780\u17b6\u179a\u178c\u17b8\u1795\u17c1\u179a\u17c9\u1784\u17cb\u179f\u17d2\u1799\u17c2\u179b\u1794\u17d2\u179a\u17b6\u1780\u178a\u1793\u17b7\u1784\u1798\u17b7\u1793\u1794\u17d2\u179a\u17b6\u1780\u178a");
                    mContext.startActivity(intent_somikardiferong4);
                }
                if (modellist.get(position).getTitle().equals("\u178a\u17c6\u178e\u17c4\u17c7\u179f\u17d2\u179a\u17b6\u1799\u179f\u1798\u17b8\u1780\u17b6\u179a\u178c\u17b8\u1795\u17c1\u179a\u17c9\u1784\u17cb\u179f\u17d2\u1799\u17c2\u179b\u179b\u17c6\u178a\u17b6\u1794\u17cb\u1791\u17bc\u1791\u17c5...")){
                    Intent intent_lumtap_tufal = new Intent(mContext, NewActivity.class);
                    intent_lumtap_tufal.putExtra("actionBarTitle","\u178a\u17c6\u178e\u17c4\u17c7\u179f\u17d2\u179a\u17b6\u1799\u179f\u1798\u17b8\u1780\u17b6\u179a\u178c\u17b8\u1795\u17c1\u179a\u17c9\u1784\u17cb\u179f\u17d2\u1799\u17c2\u179b\u179b\u17c6\u178a\u17b6\u1794\u17cb\u1791\u17bc\u1791\u17c5...");
                    mContext.startActivity(intent_lumtap_tufal);
                }
                // This title mixes a Khmer prefix with Latin letters, and equals is
                // case-sensitive, so the Latin part has to match exactly.
                if (modellist.get(position).getTitle().equals("\u179f\u1798\u17b8\u1780\u17b6\u179aBernoulli")){
                    Intent intent_somikar_ber = new Intent(mContext, NewActivity.class);
                    intent_somikar_ber.putExtra("actionBarTitle","\u179f\u1798\u17b8\u1780\u17b6\u179aBernoulli");
                    mContext.startActivity(intent_somikar_ber);
                }
                if (modellist.get(position).getTitle().equals("\u1795\u17d2\u1793\u17c2\u1780\u179b\u17c6\u17a0\u17b6\u178f\u17cb")){
                    Intent intent_lumhard_kam = new Intent(mContext, NewActivity.class);
                    intent_lumhard_kam.putExtra("actionBarTitle","\u1795\u17d2\u1793\u17c2\u1780\u179b\u17c6\u17a0\u17b6\u178f\u17cb");
                    mContext.startActivity(intent_lumhard_kam);
                }
                if (modellist.get(position).getTitle().equals("\u1795\u17d2\u1793\u17c2\u1780\u178a\u17c6\u178e\u17c4\u17c7\u179f\u17d2\u179a\u17b6\u1799")){
                    Intent intent_dumnohsray = new Intent(mContext, NewActivity.class);
                    intent_dumnohsray.putExtra("actionBarTitle","\u1795\u17d2\u1793\u17c2\u1780\u178a\u17c6\u178e\u17c4\u17c7\u179f\u17d2\u179a\u17b6\u1799");
                    mContext.startActivity(intent_dumnohsray);
                }
                if (modellist.get(position).getTitle().equals("\u1795\u17d2\u1793\u17c2\u1780\u179b\u17c6\u17a0\u17b6\u178f\u17cb\u17a2\u1793\u17bb\u179c\u178f\u17d2\u178f\u1793\u17cd")){
                    Intent intent_lumhard_anuvat_tn = new Intent(mContext, NewActivity.class);
                    intent_lumhard_anuvat_tn.putExtra("actionBarTitle","\u1795\u17d2\u1793\u17c2\u1780\u179b\u17c6\u17a0\u17b6\u178f\u17cb\u17a2\u1793\u17bb\u179c\u178f\u17d2\u178f\u1793\u17cd");
                    mContext.startActivity(intent_lumhard_anuvat_tn);
                }
                if (modellist.get(position).getTitle().equals("\u179a\u17bc\u1794\u1798\u1793\u17d2\u178f")){
                    Intent intent_roupamont = new Intent(mContext, NewActivity.class);
                    intent_roupamont.putExtra("actionBarTitle","\u179a\u17bc\u1794\u1798\u1793\u17d2\u178f");
                    mContext.startActivity(intent_roupamont);
                }

            }
        });

        return convertView;
    }

    //filter class
    public void filter(String query){
        // Lowercasing both the query and each title with the device locale makes the match
        // case-insensitive. For example, "BERN" becomes "bern" and matches a title containing
        // "Bernoulli".
        query = query.toLowerCase(Locale.getDefault());
        // The list is cleared before it is rebuilt, so matches never pile up across calls. Because
        // the list is shared, the activity's list shrinks along with it.
        modellist.clear();
        // An empty query restores every item from the snapshot, in the original order.
        if (query.length() == 0){
            modellist.addAll(arrayList);
        }else {
            // Matching is a substring test, so any fragment of a title keeps that row, and the
            // snapshot's order is preserved.
            for (Model model : arrayList){
                if (model.getTitle().toLowerCase(Locale.getDefault()).contains(query)){
                    modellist.add(model);
                }
            }
        }
        // Without this call the ListView would keep showing the old rows and could ask for
        // positions that no longer exist.
        notifyDataSetChanged();
    }
}
