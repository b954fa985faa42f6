/*
 * Shows the signed-in user's name, email and photo above a list of links to the user's screens and
 * to sign out. Injection and view lookup happen once in onCreateView, while onResume refreshes the
 * user's details and photo from the stored preferences each time the tab comes back. The list
 * items are Kotlin view models whose click lambdas open activities or sign out, so they must
 * return Kotlin's Unit.
 */
package com.renmevel.app;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.renmevel.App;
import com.renmevel.Navigator;
import com.renmevel.R;
import com.renmevel.app.userprofile.AboutActivity;
import com.renmevel.app.userprofile.FeedbackActivity;
import com.renmevel.app.userprofile.NewUserPhotoActivity;
import com.renmevel.app.userprofile.PlacesActivity;
import com.renmevel.app.userprofile.SettingsActivity;
import com.renmevel.app.userprofile.UserVM;
import com.renmevel.model.User;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.ui.ViewModelAdapter;
import java.io.File;
import java.util.Arrays;
import javax.inject.Inject;

/**
 * The user tab: who is signed in, with links to the user's screens and to sign out.
 */
public class UserFragment extends Fragment {

    @Inject
    PreferencesRepository preferencesRepository;
    @Inject
    SignUserController signUserController;
    @Inject
    Navigator navigator;

    ImageView photo;
    TextView name;
    TextView email;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection comes first, because onResume and the click handlers use the injected fields.
        App.obtain(getContext()).getComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        photo = view.findViewById(R.id.image_profile);
        name = view.findViewById(R.id.text_name);
        email = view.findViewById(R.id.text_email);
        photo.setOnClickListener(v -> open(NewUserPhotoActivity.class));

        ViewModelAdapter<UserVM> adapter = new ViewModelAdapter<>(requireContext());
        // The six links appear in this order; the photo link opens the same screen as tapping the
        // photo.
        adapter.setData(Arrays.asList(
                link(R.string.user_settings, vm -> open(SettingsActivity.class)),
                link(R.string.user_places, vm -> open(PlacesActivity.class)),
                link(R.string.user_photo, vm -> open(NewUserPhotoActivity.class)),
                link(R.string.user_feedback, vm -> open(FeedbackActivity.class)),
                link(R.string.user_about, vm -> open(AboutActivity.class)),
                link(R.string.user_sign_out, vm -> signOut())));
        RecyclerView links = view.findViewById(R.id.recyclerview);
        links.setLayoutManager(new LinearLayoutManager(getContext()));
        links.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading on each resume shows changes made in the screens opened from here; with no
        // stored user the name and email keep their current text.
        User user = preferencesRepository.getUser();
        if (user != null) {
            name.setText(user.getName());
            email.setText(user.getEmail());
        }
        // The photo's path comes from the preferences; when no file exists there, the placeholder
        // is shown instead.
        File photoFile = NewUserPhotoActivity.photoFile(requireContext(), preferencesRepository);
        if (photoFile.exists()) {
            photo.setImageBitmap(BitmapFactory.decodeFile(photoFile.getPath()));
        } else {
            photo.setImageResource(R.drawable.device_placeholder);
        }
    }

    private UserVM link(int label, kotlin.jvm.functions.Function1<UserVM, kotlin.Unit> click) {
        // Every link uses the same item layout; only the label text and the click lambda differ,
        // and the other arguments are left as 0 or null.
        return new UserVM(R.layout.item_user_link, getString(label), 0, click, null, null, null);
    }

    private kotlin.Unit open(Class<?> screen) {
        startActivity(new Intent(getContext(), screen));
        // Kotlin's Function1 needs a return value, so the click lambdas return Unit.INSTANCE.
        return kotlin.Unit.INSTANCE;
    }

    private kotlin.Unit signOut() {
        signUserController.onSignOut();
        // The controller has already started get started on a cleared task; finishing the host
        // activity ends the signed-in screen here as well.
        requireActivity().finish();
        return kotlin.Unit.INSTANCE;
    }
}
