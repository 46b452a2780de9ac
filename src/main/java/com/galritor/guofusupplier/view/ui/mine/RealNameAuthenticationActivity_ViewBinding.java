/*
 * Connects RealNameAuthenticationActivity to its layout. The constructor looks up each required
 * view by id under a root view and assigns it to the matching activity field. For eight of those
 * views it also installs a debounced click listener that forwards the click to the activity's
 * onViewClicked. The clickable views are also kept in private fields of this binding, so unbind
 * can detach their listeners after it has cleared every activity field. Binding runs on the UI
 * thread once the activity's content is in place, and unbind works only once per binding.
 */
package com.galritor.guofusupplier.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.guofusupplier.R;

public class RealNameAuthenticationActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the binding as cleared,
     * which unbind checks before anything else.
     */
    private RealNameAuthenticationActivity target;

    /**
     * Raw references to the eight clickable views, kept apart from the typed activity fields
     * because unbind nulls those fields first and still needs these to remove the listeners.
     */
    private View viewIndividualCertificationTv;
    private View viewEnterpriseCertificationTv;
    private View viewFrontPhotoOfIdCardIv;
    private View viewReversePhotoOfIdCardIv;
    private View viewBusinessLicenseIv;
    private View viewFreightYardPhotosIv;
    private View viewHintLl;
    private View viewSubmit;

    /**
     * Uses the window's decor view as the search root, so any id in the activity's whole window
     * hierarchy can be found; the content view must already be set or the required lookups fail.
     */
    @UiThread
    public RealNameAuthenticationActivity_ViewBinding(RealNameAuthenticationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is absent under source or the view has the wrong type; the
     * quoted description strings only feed those error messages. A failure part way leaves earlier
     * fields assigned and earlier listeners attached.
     */
    @UiThread
    public RealNameAuthenticationActivity_ViewBinding(final RealNameAuthenticationActivity target, View source) {
        this.target = target;

        // Reused for every view that needs both a typed field and a listener: the view is found
        // untyped, then cast, so one lookup serves both roles.
        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
        // Clickable views follow a fixed order: find, cast to the field type, remember in a
        // private field for unbind, then attach a listener built from this binding and the target.
        view = Utils.findRequiredView(source, R.id.individual_certification_tv, "field 'mIndividualCertificationTv' and method 'onViewClicked'");
        target.mIndividualCertificationTv = Utils.castView(view, R.id.individual_certification_tv, "field 'mIndividualCertificationTv'", TextView.class);
        viewIndividualCertificationTv = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks, on this or any other
        // debounced view, until a re-enable it posts to the main thread has run. A fast double tap
        // therefore reaches onViewClicked once.
        view.setOnClickListener(new IndividualCertificationTvClick(this, target));
        view = Utils.findRequiredView(source, R.id.enterprise_certification_tv, "field 'mEnterpriseCertificationTv' and method 'onViewClicked'");
        target.mEnterpriseCertificationTv = Utils.castView(view, R.id.enterprise_certification_tv, "field 'mEnterpriseCertificationTv'", TextView.class);
        viewEnterpriseCertificationTv = view;
        view.setOnClickListener(new EnterpriseCertificationTvClick(this, target));
        // The label and input pairs for name, address, user name, ID number and phone get no
        // handlers; they are only assigned to the activity.
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
        target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
        target.mAddressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'mAddressEt'", EditText.class);
        target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'mUserNameTv'", TextView.class);
        target.mUserNameEt = Utils.findRequiredViewAsType(source, R.id.user_name_et, "field 'mUserNameEt'", EditText.class);
        target.mIdCardNoTv = Utils.findRequiredViewAsType(source, R.id.id_card_no_tv, "field 'mIdCardNoTv'", TextView.class);
        target.mIdCardNoEt = Utils.findRequiredViewAsType(source, R.id.id_card_no_et, "field 'mIdCardNoEt'", EditText.class);
        target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
        target.mFrontPhotoOfIdCardTv = Utils.findRequiredViewAsType(source, R.id.front_photo_of_id_card_tv, "field 'mFrontPhotoOfIdCardTv'", TextView.class);
        // The two ID card image views, the business license image and the freight yard image all
        // send clicks to the same onViewClicked, which must tell them apart by view id.
        view = Utils.findRequiredView(source, R.id.front_photo_of_id_card_iv, "field 'mFrontPhotoOfIdCardIv' and method 'onViewClicked'");
        target.mFrontPhotoOfIdCardIv = Utils.castView(view, R.id.front_photo_of_id_card_iv, "field 'mFrontPhotoOfIdCardIv'", ImageView.class);
        viewFrontPhotoOfIdCardIv = view;
        view.setOnClickListener(new FrontPhotoOfIdCardIvClick(this, target));
        target.mReversePhotoOfIdCardTv = Utils.findRequiredViewAsType(source, R.id.reverse_photo_of_id_card_tv, "field 'mReversePhotoOfIdCardTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.reverse_photo_of_id_card_iv, "field 'mReversePhotoOfIdCardIv' and method 'onViewClicked'");
        target.mReversePhotoOfIdCardIv = Utils.castView(view, R.id.reverse_photo_of_id_card_iv, "field 'mReversePhotoOfIdCardIv'", ImageView.class);
        viewReversePhotoOfIdCardIv = view;
        view.setOnClickListener(new ReversePhotoOfIdCardIvClick(this, target));
        view = Utils.findRequiredView(source, R.id.business_license_iv, "field 'mBusinessLicenseIv' and method 'onViewClicked'");
        target.mBusinessLicenseIv = Utils.castView(view, R.id.business_license_iv, "field 'mBusinessLicenseIv'", ImageView.class);
        viewBusinessLicenseIv = view;
        view.setOnClickListener(new BusinessLicenseIvClick(this, target));
        // The business license container is bound only as a field with no listener, unlike the
        // business license image above.
        target.mBusinessLicenseLl = Utils.findRequiredViewAsType(source, R.id.business_license_ll, "field 'mBusinessLicenseLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.freight_yard_photos_iv, "field 'mFreightYardPhotosIv' and method 'onViewClicked'");
        target.mFreightYardPhotosIv = Utils.castView(view, R.id.freight_yard_photos_iv, "field 'mFreightYardPhotosIv'", ImageView.class);
        viewFreightYardPhotosIv = view;
        view.setOnClickListener(new FreightYardPhotosIvClick(this, target));
        // Hint and pass views are plain fields; only hint_ll, bound below, receives clicks.
        target.mHintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'mHintTv'", TextView.class);
        target.mHintIv = Utils.findRequiredViewAsType(source, R.id.hint_iv, "field 'mHintIv'", ImageView.class);
        target.mPassTv = Utils.findRequiredViewAsType(source, R.id.pass_tv, "field 'mPassTv'", TextView.class);
        target.mPassLl = Utils.findRequiredViewAsType(source, R.id.pass_ll, "field 'mPassLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.hint_ll, "field 'mHintLl' and method 'onViewClicked'");
        target.mHintLl = Utils.castView(view, R.id.hint_ll, "field 'mHintLl'", LinearLayout.class);
        viewHintLl = view;
        view.setOnClickListener(new HintLlClick(this, target));
        // Submit is bound as a TextView, yet it takes the same listener path and the same
        // onViewClicked as the other clickable views.
        view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
        target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new SubmitClick(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        RealNameAuthenticationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these lines the activity holds no view references from this binding; reading any
        // of these fields afterwards yields null.
        target.mTitleBar = null;
        target.mIndividualCertificationTv = null;
        target.mEnterpriseCertificationTv = null;
        target.mNameTv = null;
        target.mNameEt = null;
        target.mAddressTv = null;
        target.mAddressEt = null;
        target.mUserNameTv = null;
        target.mUserNameEt = null;
        target.mIdCardNoTv = null;
        target.mIdCardNoEt = null;
        target.mPhoneTv = null;
        target.mPhoneEt = null;
        target.mFrontPhotoOfIdCardTv = null;
        target.mFrontPhotoOfIdCardIv = null;
        target.mReversePhotoOfIdCardTv = null;
        target.mReversePhotoOfIdCardIv = null;
        target.mBusinessLicenseIv = null;
        target.mBusinessLicenseLl = null;
        target.mFreightYardPhotosIv = null;
        target.mHintTv = null;
        target.mHintIv = null;
        target.mPassTv = null;
        target.mPassLl = null;
        target.mHintLl = null;
        target.mSubmit = null;

        // Detaching drops each listener's references to the binding and the activity, and stops
        // late clicks from reaching an unbound activity. It relies on the private view fields
        // because the activity fields are already null.
        viewIndividualCertificationTv.setOnClickListener(null);
        viewIndividualCertificationTv = null;
        viewEnterpriseCertificationTv.setOnClickListener(null);
        viewEnterpriseCertificationTv = null;
        viewFrontPhotoOfIdCardIv.setOnClickListener(null);
        viewFrontPhotoOfIdCardIv = null;
        viewReversePhotoOfIdCardIv.setOnClickListener(null);
        viewReversePhotoOfIdCardIv = null;
        viewBusinessLicenseIv.setOnClickListener(null);
        viewBusinessLicenseIv = null;
        viewFreightYardPhotosIv.setOnClickListener(null);
        viewFreightYardPhotosIv = null;
        viewHintLl.setOnClickListener(null);
        viewHintLl = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }

    /**
     * The eight nested listeners differ only in name: each keeps the binding and activity it was
     * built with and passes the clicked view to onViewClicked. Being static, they capture no
     * hidden outer instance, and the activity reference lives until unbind removes the listener.
     */
    static class IndividualCertificationTvClick extends DebouncingOnClickListener {
        final RealNameAuthenticationActivity_ViewBinding binding;
        final RealNameAuthenticationActivity activity;

        IndividualCertificationTvClick(RealNameAuthenticationActivity_ViewBinding binding, RealNameAuthenticationActivity activity) {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            // Runs only for clicks the debounce admits; the view passed on lets onViewClicked
            // branch on its id.
            activity.onViewClicked(view);
        }
    }

    static class EnterpriseCertificationTvClick extends DebouncingOnClickListener {
        final RealNameAuthenticationActivity_ViewBinding binding;
        final RealNameAuthenticationActivity activity;

        EnterpriseCertificationTvClick(RealNameAuthenticationActivity_ViewBinding binding, RealNameAuthenticationActivity activity) {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.onViewClicked(view);
        }
    }

    static class FrontPhotoOfIdCardIvClick extends DebouncingOnClickListener {
        final RealNameAuthenticationActivity_ViewBinding binding;
        final RealNameAuthenticationActivity activity;

        FrontPhotoOfIdCardIvClick(RealNameAuthenticationActivity_ViewBinding binding, RealNameAuthenticationActivity activity) {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.onViewClicked(view);
        }
    }

    static class ReversePhotoOfIdCardIvClick extends DebouncingOnClickListener {
        final RealNameAuthenticationActivity_ViewBinding binding;
        final RealNameAuthenticationActivity activity;

        ReversePhotoOfIdCardIvClick(RealNameAuthenticationActivity_ViewBinding binding, RealNameAuthenticationActivity activity) {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.onViewClicked(view);
        }
    }

    static class BusinessLicenseIvClick extends DebouncingOnClickListener {
        final RealNameAuthenticationActivity_ViewBinding binding;
        final RealNameAuthenticationActivity activity;

        BusinessLicenseIvClick(RealNameAuthenticationActivity_ViewBinding binding, RealNameAuthenticationActivity activity) {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.onViewClicked(view);
        }
    }

    static class FreightYardPhotosIvClick extends DebouncingOnClickListener {
        final RealNameAuthenticationActivity_ViewBinding binding;
        final RealNameAuthenticationActivity activity;

        FreightYardPhotosIvClick(RealNameAuthenticationActivity_ViewBinding binding, RealNameAuthenticationActivity activity) {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.onViewClicked(view);
        }
    }

    static class HintLlClick extends DebouncingOnClickListener {
        final RealNameAuthenticationActivity_ViewBinding binding;
        final RealNameAuthenticationActivity activity;

        HintLlClick(RealNameAuthenticationActivity_ViewBinding binding, RealNameAuthenticationActivity activity) {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.onViewClicked(view);
        }
    }

    /**
     * Submit clicks take the same path; this binding hands over only the clicked view and reads
     * none of the entered text.
     */
    static class SubmitClick extends DebouncingOnClickListener {
        final RealNameAuthenticationActivity_ViewBinding binding;
        final RealNameAuthenticationActivity activity;

        SubmitClick(RealNameAuthenticationActivity_ViewBinding binding, RealNameAuthenticationActivity activity) {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.onViewClicked(view);
        }
    }
}
