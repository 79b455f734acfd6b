package unnamed;

import ir.zennetro.core.ui.view.CustomButton;
import ir.zennetro.core.ui.view.CustomEditText;
import ir.zennetro.core.ui.view.CustomTextInputLayout;
import ir.zennetro.core.ui.view.CustomTextView;

/**
 * The inject methods of the core views and the toast, reached through CoreHolder.getCoreComponent().
 */
public interface CoreComponent {
    void injectEditText(CustomEditText object);

    void injectButton(CustomButton button);

    void injectTextView(CustomTextView object);

    void injectToast(ToastMessage toast);

    void injectInputLayout(CustomTextInputLayout object);
}
