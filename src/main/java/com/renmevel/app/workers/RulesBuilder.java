/*
 * Edits the actions of a shortcut and saves it through RulesBuilderController; the trigger and
 * state sections of the layout are hidden. Actions come from three sources: a shortcut passed as
 * JSON, devices passed in on start, or devices picked later with the plus button. Each device's
 * first actionable property becomes one WorkerUnit and one row, whose switch writes straight into
 * that unit's value choice. save wraps each unit as an action rule unit, then has the controller
 * build the shortcut and either create it or edit it. The controller's onResume and onPause calls
 * are paired with this activity's.
 */
package com.renmevel.app.workers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.app.tiles.ModelsStore;
import com.renmevel.app.tiles.TilesController;
import com.renmevel.model.MyChannel;
import com.renmevel.model.shortcuts.Shortcut;
import com.renmevel.model.workers.RuleUnitResponse;
import com.renmevel.model.workers.WorkerUnit;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.retrofit.UserService;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.inject.Inject;

/**
 * Builds a shortcut from actions on chosen devices: each action turns a device's property on or
 * off. A shortcut given as JSON is edited, else a new one is created, from the devices and name
 * given, if any.
 */
public class RulesBuilder extends AppCompatActivity {

    public static final String EXTRA_SHORTCUT = "extra-shortcut";
    public static final String EXTRA_NAME = "extra-shortcut-name";
    public static final String EXTRA_SHOW_IN_WATCH = "extra-show-in-watch";
    /**
     * Request code that marks the device picker's answer in onActivityResult.
     */
    static final int REQUEST_DEVICES = 7401;
    /**
     * Type given to every rule unit that save builds.
     */
    static final String ACTION = "action";

    @Inject
    Gson gson;
    @Inject
    PreferencesRepository preferencesRepository;
    @Inject
    RulesBuilderController controller;
    @Inject
    TilesController tilesController;
    @Inject
    UserService userService;
    @Inject
    ModelsStore modelsStore;
    @Inject
    AnalyticsTracker analyticsTracker;
    EditText workerLabel;
    ImageView cleanName;
    LinearLayout dynamicLayoutTrigger;
    LinearLayout dynamicLayoutActions;
    LinearLayout dynamicLayoutStates;
    LinearLayout mainHeader;
    View bigPlusTrigger;
    View bigPlusAction;
    View bigPlusState;
    View bottomWhiteBlock;
    Button finish;
    ViewGroup container;
    View mWatchOptionsContainer;
    AppCompatCheckBox chkShowInWatch;
    View topBlock;
    ImageView icon;
    View styledLine;
    View mScrollContainer;

    /**
     * Actions are kept in the order added, and the rows in dynamicLayoutActions follow the same
     * order. Row switches change these objects in place.
     */
    private final List<WorkerUnit> actions = new ArrayList<>();
    /**
     * Non-null only when a shortcut came in EXTRA_SHORTCUT. save then edits that shortcut under
     * its id instead of creating a new one.
     */
    private Shortcut editing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_rules_builder);
        new RulesBuilder_ViewBinding(this);
        // A shortcut has actions only.
        for (View view : new View[]{dynamicLayoutTrigger, bigPlusTrigger, dynamicLayoutStates, bigPlusState}) {
            view.setVisibility(View.GONE);
        }
        cleanName.setOnClickListener(v -> workerLabel.setText(null));
        // The picker is asked for actionable devices with multiple selection, and its answer
        // arrives in onActivityResult.
        bigPlusAction.setOnClickListener(v -> startActivityForResult(new Intent(this, DevicePickerActivity.class)
                .putExtra(DevicePickerActivity.EXTRA_DEVICE_TYPE, "actionable")
                .putExtra(DevicePickerActivity.EXTRA_MULTIPLE_SELECTION, true), REQUEST_DEVICES));
        finish.setOnClickListener(v -> save());

        String shortcut = getIntent().getStringExtra(EXTRA_SHORTCUT);
        if (shortcut != null) {
            editing = gson.fromJson(shortcut, Shortcut.class);
            workerLabel.setText(editing.getLabel());
            chkShowInWatch.setChecked(editing.isShowInWatch());
            // A shortcut with null actions is treated as having none.
            for (WorkerUnit action : editing.getActions() != null ? editing.getActions() : Collections.<WorkerUnit>emptyList()) {
                addAction(action);
            }
        } else {
            // A new shortcut starts from the name, watch flag and devices given by the picker's
            // shortcut path. Each may be absent, which leaves an empty screen.
            workerLabel.setText(getIntent().getStringExtra(EXTRA_NAME));
            chkShowInWatch.setChecked(getIntent().getBooleanExtra(EXTRA_SHOW_IN_WATCH, false));
            addDevices(getIntent().getStringExtra(DevicePickerActivity.EXTRA_DEVICES));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        controller.onResume(this);
    }

    @Override
    protected void onPause() {
        controller.onPause();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing.
        if (requestCode == REQUEST_DEVICES && resultCode == RESULT_OK) {
            String groupName = data.getStringExtra(DevicePickerActivity.EXTRA_GROUP_NAME);
            // The group name fills the label only when the label is blank, so a name the user
            // typed is kept.
            if (workerLabel.getText().toString().trim().isEmpty() && groupName != null) {
                workerLabel.setText(groupName);
            }
            addDevices(data.getStringExtra(DevicePickerActivity.EXTRA_DEVICES));
        }
    }

    private void addDevices(String json) {
        if (json == null) {
            return;
        }
        // The TypeToken keeps the generic list type, so Gson builds MyChannel objects.
        List<MyChannel> devices = gson.fromJson(json, new TypeToken<List<MyChannel>>() { }.getType());
        for (MyChannel device : devices) {
            // Example: for a device whose properties are power with isActionable true and
            // temperature without the flag, only power becomes an action. A device with no
            // actionable property adds nothing.
            JsonElement property = DevicePickerMashData.property(device, "actionable");
            if (property != null) {
                addAction(action(device, property.getAsJsonObject()));
            }
        }
    }

    /**
     * Sets the device's property to on: {property, operator equals, value {value: true}}.
     */
    private static WorkerUnit action(MyChannel device, JsonObject property) {
        WorkerUnit unit = new WorkerUnit();
        unit.profile = device.getProfileId();
        unit.channel = device.getId();
        // The component is the first entry of the property's components array.
        unit.component = property.getAsJsonArray("components").get(0).getAsString();
        // Example: device content "Lamp" and property label "Power" give the label "Lamp Power".
        unit.label = device.getContent() + " " + property.get("label").getAsString();
        JsonObject value = new JsonObject();
        // New actions start with the value true, so their switch shows checked.
        value.addProperty("value", true);
        unit.choices = new ArrayList<>();
        // The choices are the property id, the operator "equals" and the value object. addAction
        // finds the value object by its id "value".
        unit.choices.add(choice("property", property.get("id")));
        unit.choices.add(choice("operator", new JsonPrimitive("equals")));
        unit.choices.add(choice("value", value));
        return unit;
    }

    private static WorkerUnit.Choice choice(String id, JsonElement value) {
        WorkerUnit.Choice choice = new WorkerUnit.Choice();
        choice.id = id;
        choice.choice = value;
        return choice;
    }

    /**
     * A row of the action: its label, and a switch for the value it sets.
     */
    private void addAction(WorkerUnit action) {
        actions.add(action);
        // The row is inflated without attaching it, then appended, so rows keep the same order as
        // actions.
        View row = getLayoutInflater().inflate(R.layout.item_rule, dynamicLayoutActions, false);
        ((TextView) row.findViewById(R.id.rule_label)).setText(action.label);
        CompoundButton value = row.findViewById(R.id.rule_value);
        for (WorkerUnit.Choice choice : action.choices != null ? action.choices : Collections.<WorkerUnit.Choice>emptyList()) {
            // Only a "value" choice holding an object drives the switch. Without one, the switch
            // keeps its layout default and its changes are not stored.
            if ("value".equals(choice.id) && choice.choice.isJsonObject()) {
                // The initial state is set before the listener is attached, so setting it does not
                // write back.
                value.setChecked(choice.choice.getAsJsonObject().get("value").getAsBoolean());
                // The listener changes the choice's JsonObject in place, so save sends each
                // switch's current state without reading the rows.
                value.setOnCheckedChangeListener((button, checked) -> choice.choice.getAsJsonObject().addProperty("value", checked));
            }
        }
        dynamicLayoutActions.addView(row);
    }

    void save() {
        String label = workerLabel.getText().toString().trim();
        // A blank name blocks saving and shows an error on the field. An empty list of actions is
        // not checked here.
        if (label.isEmpty()) {
            workerLabel.setError(getString(R.string.rules_name_needed));
            return;
        }
        List<RuleUnitResponse> ruleUnits = new ArrayList<>();
        for (WorkerUnit action : actions) {
            // Each action becomes its own rule unit of type ACTION holding a one-element list.
            ruleUnits.add(new RuleUnitResponse(new RuleUnitResponse.RuleUnit(ACTION, Collections.singletonList(action))));
        }
        Shortcut shortcut = controller.buildShortcut(label, chkShowInWatch.isChecked(), ruleUnits);
        if (editing != null) {
            // An edit reuses the original id, so the controller updates that shortcut.
            shortcut.setId(editing.getId());
            controller.editShortcut(shortcut);
        } else {
            controller.createShortcut(shortcut);
        }
    }

    /**
     * The shortcut was saved: it goes back to the caller as JSON.
     */
    void successSendData(String shortcut) {
        // The saved shortcut's JSON goes back under the key "shortcut".
        setResult(RESULT_OK, new Intent().putExtra("shortcut", shortcut));
        finish();
    }

    void failSendData() {
        // The screen stays open after the toast, so save can be tried again.
        Toast.makeText(this, R.string.error_generic, Toast.LENGTH_LONG).show();
    }
}
