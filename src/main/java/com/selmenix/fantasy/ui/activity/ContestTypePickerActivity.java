/*
 * Holds an editable list of contest types in a ContestTypeFilter presenter, shown by a
 * ContestTypeAdapter that reads from that presenter. The starting types come from the intent. Row
 * clicks add or remove the ContestType tagged on the clicked view. The presenter reports back
 * through ContestTypeListener only between onResume and onPause. On back, the first
 * getSelectedIndex() types are returned under "types", or RESULT_CANCELED when that index is 0.
 */
package com.selmenix.fantasy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseActivity;
import com.selmenix.core.ui.DividerItemDecoration;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.ContestType;
import com.selmenix.fantasy.data.model2.RealmConfigHolder;
import com.selmenix.fantasy.data.presenter.ContestTypeView;
import com.selmenix.fantasy.data.presenter2.ContestTypeFilter;
import com.selmenix.fantasy.data.mapper.ContestTypeRepository;
import com.selmenix.fantasy.format.FantasyLabels;
import com.selmenix.fantasy.ui.adapter.ContestTypeAdapter;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;

import java.util.ArrayList;

/**
 * The Fantasy Contest Type picker activity.
 */
public class ContestTypePickerActivity extends BaseActivity implements ContestTypeView.ContestTypeListener {
    private View.OnClickListener onItemClickListener;
    private View.OnClickListener onRemoveClickListener;

    private ContestTypeAdapter adapter;
    private ContestTypeView presenter;

    /**
     * Creates an intent to start the ContestTypePickerActivity.
     *
     * @return the intent to start the ContestTypePickerActivity.
     */
    public static Intent createIntent(Context context, ArrayList<ContestType> divisions) {
        Intent intent = new Intent(context, ContestTypePickerActivity.class);
        // The key must match the one read in onCreate.
        intent.putParcelableArrayListExtra("ContestTypePickerActivity://Extra/Types", divisions);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter and adapter are built before super.onCreate, and the adapter is given this
        // same presenter, so both read one shared selection.
        if (presenter == null) {
            presenter = new ContestTypeFilter(new ContestTypeRepository(RealmConfigHolder.configuration));
        }

        Intent intent = getIntent();
        if (intent != null) {
            // Selections passed in are loaded into the presenter; a missing or empty list falls
            // back to ContestType.type0, so there is always at least one entry.
            ArrayList<ContestType> types = intent.getParcelableArrayListExtra("ContestTypePickerActivity://Extra/Types");
            if (types != null && !types.isEmpty()) {
                for (ContestType type : types) {
                    presenter.addContestType(type);
                }
            } else {
                presenter.addContestType(ContestType.type0);
            }
        }

        if (adapter == null) {
            adapter = new ContestTypeAdapter(presenter);
        }

        onItemClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The type is read from the clicked view's R.id.tag_data tag.
                ContestType type = (ContestType) v.getTag(R.id.tag_data);
                presenter.addContestType(type);
            }
        };
        onRemoveClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ContestType type = (ContestType) v.getTag(R.id.tag_data);
                presenter.removeContestType(type);
            }
        };

        // Title clicks add a type and info clicks remove one; the actions are set by the
        // listeners, not by the field names.
        adapter.titleClickListener = onItemClickListener;
        adapter.infoClickListener = onRemoveClickListener;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fantasy_activity_contest_type_picker);

        View content = findViewById(R.id.content);
        content.setBackgroundColor(Color.parseColor("#ECECEC"));

        View header = findViewById(R.id.background_header);
        header.setBackgroundColor(ContentManager.getFantasyTitleBg());

        ImageView buttonBack = findViewById(R.id.header_back_button);
        buttonBack.setImageDrawable(ContentManager.getButtonBackDrawable());
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackPressed();
            }
        });
        final TextView headerTitle = findViewById(R.id.header_title);
        headerTitle.setTextColor(ContentManager.getFantasyTitleText());
        headerTitle.setTypeface(TypefaceManager.tertiaryTypeface);

        final DividerItemDecoration divider = new DividerItemDecoration(this, 1);
        divider.setDivider(new ColorDrawable(Color.parseColor("#ECECEC")));
        divider.dividerSize = CoreUtils.dpToPx(this, 1);
        final RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(divider);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Attached here and cleared in onPause, so callbacks only arrive while the screen is
        // resumed.
        presenter.setContestTypeListener(this);
        // An empty adapter on resume leads to clearContestTypes on the presenter.
        if (adapter.getItemCount() == 0) {
            presenter.clearContestTypes();
        }
    }

    @Override
    public void onPause() {
        presenter.setContestTypeListener(null);

        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // The selected index is used as a count of leading entries. For example, index 2 returns
        // the types at 0 and 1, and index 0 cancels with no data.
        int index = presenter.getSelectedIndex();
        if (index == 0) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<ContestType> types = new ArrayList<>();
            for (int i = 0; i < index; ++i) {
                types.add(presenter.getContestTypeAt(i));
            }
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("types", types);
            setResult(RESULT_OK, intent);
        }
        // The result is set before super.onBackPressed so it is in place when the activity
        // finishes.
        super.onBackPressed();
    }

    @Override
    public final void onContestTypesCleared() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onContestTypeSelected(ContestType type) {
        // Shown when the presenter reports a selected type. The text comes from FantasyLabels for
        // that type, and the single button only dismisses the dialog.
        final MessageDialog dialog = new MessageDialog(this);
        dialog.setTitle(R.string.dialog_information_title);
        dialog.setMessage(FantasyLabels.contestTypeExplanation(this, type));
        dialog.setButton(-1, getString(R.string.ok), new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
