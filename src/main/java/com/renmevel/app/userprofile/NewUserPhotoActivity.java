package com.renmevel.app.userprofile;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.appcompat.app.AppCompatActivity;
import com.renmevel.App;
import com.renmevel.R;
import com.renmevel.services.PreferencesRepository;
import javax.inject.Inject;

public class NewUserPhotoActivity extends AppCompatActivity {

    @Inject
    PreferencesRepository preferencesRepository;
    ImageView mProfileEditPhoto;
    Button mProfileEditTakePhotoButton;
    Button mProfileEditChooseButton;
    Button mProfileEditSaveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.obtain(this).getComponent().inject(this);
        setContentView(R.layout.activity_new_user_photo);
        new NewUserPhotoActivity_ViewBinding(this);
    }
}
