/*
 * Click handler that holds the views of an equipment-name dialog. On each click it passes them,
 * together with the clicked view, to the dialog's showEditModeLayout. It keeps no other state and
 * does nothing else.
 */
package login.equipment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import login.dialog.EditEquipmentNameDialog;

public final class EquipmentNameClickListener implements View.OnClickListener {

    public final EditEquipmentNameDialog dialog;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final EditText nameInput;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;

    /**
     * References are stored as given without null checks, so a null dialog fails only when a click
     * arrives.
     */
    public EquipmentNameClickListener(EditEquipmentNameDialog dialog, TextView firstText, TextView secondText,
                                      TextView thirdText, EditText nameInput, LinearLayout firstLayout, LinearLayout secondLayout) {
        this.dialog = dialog;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.nameInput = nameInput;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

    @Override
    public final void onClick(final View v) {
        dialog.showEditModeLayout(firstText, secondText, thirdText, nameInput, firstLayout, secondLayout, v);
    }

}
