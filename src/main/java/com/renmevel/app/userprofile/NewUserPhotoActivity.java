/*
 * Lets the user take or choose a photo and saves it as a PNG in the app's files directory, under a
 * name keyed by the signed-in user's id. The camera and the image picker are started for a result.
 * onActivityResult decodes the returned image into photo, previews it and enables the save button.
 * save writes photo to the file that photoFile gives and finishes with RESULT_OK. onCreate
 * previews a photo already saved at that path.
 */
package com.renmevel.app.userprofile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.ImageView;
import androidx.appcompat.app.AppCompatActivity;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.model.User;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.util.FeedbackMessages;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import javax.inject.Inject;
import timber.log.Timber;

/**
 * The user's photo: taken with the camera or chosen from the images, then saved for the user tab.
 */
public class NewUserPhotoActivity extends AppCompatActivity {

    /**
     * The two request codes tell onActivityResult whether the answer came from the camera or from
     * the picker.
     */
    static final int REQUEST_TAKE_PHOTO = 1;
    static final int REQUEST_CHOOSE_PHOTO = 2;

    @Inject
    PreferencesRepository preferencesRepository;
    ImageView mProfileEditPhoto;
    Button mProfileEditTakePhotoButton;
    Button mProfileEditChooseButton;
    Button mProfileEditSaveButton;
    /**
     * Holds the latest decoded bitmap; it stays null until a result decodes to an image.
     */
    private Bitmap photo;

    /**
     * Where the signed-in user's photo is kept.
     */
    public static File photoFile(Context context, PreferencesRepository preferencesRepository) {
        User user = preferencesRepository.getUser();
        // Example: a user with id 42 gets user-photo-42.png. With no signed-in user, string
        // concatenation gives user-photo-null.png.
        return new File(context.getFilesDir(), "user-photo-" + (user != null ? user.getId() : null) + ".png");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_new_user_photo);
        new NewUserPhotoActivity_ViewBinding(this);
        mProfileEditTakePhotoButton.setOnClickListener(v -> startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO));
        mProfileEditChooseButton.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CHOOSE_PHOTO));
        mProfileEditSaveButton.setOnClickListener(v -> save());
        // Save starts disabled and is enabled only once a result has produced a non-null photo.
        mProfileEditSaveButton.setEnabled(false);
        File saved = photoFile(this, preferencesRepository);
        if (saved.exists()) {
            // decodeFile returns null for a file it can't decode, which leaves the image view
            // empty.
            mProfileEditPhoto.setImageBitmap(BitmapFactory.decodeFile(saved.getPath()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without an intent leaves the current photo and the button
        // state unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_TAKE_PHOTO) {
            // Without an output file the camera answers with a small bitmap
            photo = data.getParcelableExtra("data");
        } else if (requestCode == REQUEST_CHOOSE_PHOTO && data.getData() != null) {
            // try-with-resources closes the stream. decodeStream returns null for content that
            // isn't an image, and the null check below skips that case.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                photo = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // A failed read keeps photo as it was before this result.
                Timber.d(e, "Photo not read");
            }
        }
        if (photo != null) {
            mProfileEditPhoto.setImageBitmap(photo);
            mProfileEditSaveButton.setEnabled(true);
        }
    }

    void save() {
        try (OutputStream out = new FileOutputStream(photoFile(this, preferencesRepository))) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            // The result is set and the screen closed only after the write succeeds. On
            // IOException the screen stays open and shows an error.
            setResult(RESULT_OK);
            finish();
        } catch (IOException e) {
            Timber.d(e, "Photo not saved");
            FeedbackMessages.showError(mProfileEditPhoto);
        }
    }
}
