/*
 * Runs the app's three-tab home screen: a phonetics page, a business-English grid and an
 * everyday-English grid. A ViewPager and a TabLayout keep each other in step. onCreate shows a
 * speech-engine prompt and hides the pager behind a splash for three seconds. It also attaches a
 * Firebase listener to the folder tree, which parses the tree into static lists of folders,
 * phrases and quizzes. Tab selection and back presses rebuild a grid from those lists, and the
 * static level fields plus currentPage decide whether back steps up a level or closes the
 * activity. The data callback writes into BusinessEnglishFragment's static gridView, so that
 * fragment's view must exist by then.
 */
package parrot.com.englishspeaking;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    public static Application myApp;
    public static Activity activity;
    /**
     * Keys of the first two children of the folder tree, in snapshot order. Index 0 feeds the
     * business grid and index 1 the everyday grid.
     */
    public static List<String> mainFolders;
    /**
     * One entry per main folder, pairing its key with the folders parsed under it. Entries are
     * looked up by key, ignoring case.
     */
    public static List<MainFolderItem> mainFolderItemList;
    public static List<Phrases> phrases=new ArrayList<>();
    public static List<String> phraseToShow;
    /**
     * Folders of the business main folder and the everyday main folder. Both the data listener and
     * the back handler set them.
     */
    public static List<Folder> myFolderList,myFolderListEvery;
    /**
     * Folder names shown in each grid. The adapters are built over these lists, which are cleared
     * and refilled in place rather than replaced.
     */
    public static List<String> listToShow,listToShowEvery;
    public static BusinessEnglishFragmentGridAdapter customAdapter,customEveryDayadapter;
    ImageView imageSettings;
    /**
     * Parsed from the third child of the folder tree, three levels deep: folder, then phrase, then
     * word entries.
     */
    public static List<FolderQuiz> quizCheckFolder;
    /**
     * Parsed from the fourth child of the folder tree, where each folder holds its write-quiz
     * entries directly.
     */
    public static List<FolderWriteQuiz> quizWriteFolder;
    public static List<PhrasesQuiz> currentPhrasesQuiz;
    public static List<WriteQuiz> currentWriteQuiz;
    public static String currentPhonem;
    List<Folder> phrasesFolder;
    List<WordsQuiz> quizWordList;
    List<Phrases> phrasesList;
    List<PhrasesQuiz> quizCheckList;
    List<WriteQuiz> quizWriteList;
    AlertDialog.Builder alertDialogBuilder;
    /**
     * Grid depth per tab. 1 means the folder list is showing, and onBackPressed treats 2 as one
     * level below it. Static, so the values outlive a recreated activity.
     */
    public static int levelBusiness =1,levelEvery=1,positionLevel2;
    /**
     * Static so the one-time persistence setup in onCreate runs only while the reference is still
     * null in this process.
     */
    static DatabaseReference mDatabase;
    /** The listener that this activity added to the folder tree, removed again in onDestroy. */
    ValueEventListener folderListener;
     /**
      * 0 after the business tab is selected and 1 after the everyday tab. onBackPressed uses it to
      * pick which level field to check.
      */
     int currentPage=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_main);
        alertDialogBuilder = new AlertDialog.Builder(MainActivity.this,R.style.MyDialogTheme);
        // Not cancelable, so tapping outside or pressing back leaves the prompt open; only Yes or
        // No closes it.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setMessage("Set Google speech engine as default speech engine");
        alertDialogBuilder.setTitle("Text to speach engine setup");
        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                // Opens the system text-to-speech settings by its action string.
                // FLAG_ACTIVITY_NEW_TASK starts that screen in its own task.
                intent.setAction("com.android.settings.TTS_SETTINGS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
        final AppBarLayout appBarLayout= findViewById(R.id.appbar);
        Toolbar toolbar = findViewById(R.id.toolbar);
        imageSettings = findViewById(R.id.imageSetting);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // Stored statically so any class can reach the application and this activity without a
        // context being passed in.
        myApp = this.getApplication();
        MainActivity.activity=this;
        mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        // Each tab the layout declares gets its own inflated textstyle TextView as its custom
        // view.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TextView tv=(TextView) LayoutInflater.from(this).inflate(R.layout.textstyle, null);
            tabLayout.getTabAt(i).setCustomView(tv);
        }
        // A swipe selects the matching tab and onTabSelected moves the pager, so both swiping and
        // tapping end in onTabSelected.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener(){

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
                // Tab positions follow SectionsPagerAdapter: 0 is phonetics, 1 business
                // (currentPage 0) and 2 everyday (currentPage 1). Tab 0 changes neither
                // currentPage nor the levels.
                switch(tab.getPosition())
                {
                    case 0:
                        break;
                    case 1:
                         currentPage=0;
                        // Selecting a tab rebuilds its grid at the top level (its folders, once the
                        // data has arrived) and resets both levels, so the next back press closes
                        // the activity. This needs the fragment's static gridView to exist already.
                        if(myFolderList!=null)
                        {
                            listToShow.clear();
                            for(Folder folder:myFolderList)
                            {
                                listToShow.add(folder.getValue());
                            }
                        }
                        customAdapter = new BusinessEnglishFragmentGridAdapter(MainActivity.this, listToShow,getResources());
                        BusinessEnglishFragment.gridView.setAdapter(customAdapter);
                        customAdapter.notifyDataSetChanged();
                        levelBusiness =1;
                        levelEvery =0;
                        break;
                    case 2:
                       // Same steps as case 1, for the everyday grid and the second main folder.
                       currentPage=1;
                        if(myFolderListEvery!=null)
                        {
                            listToShowEvery.clear();
                            for(Folder folder:myFolderListEvery)
                            {
                                listToShowEvery.add(folder.getValue());
                            }
                        }
                        customEveryDayadapter = new BusinessEnglishFragmentGridAdapter(MainActivity.this, listToShowEvery,getResources());
                        EveryDayEnglishFragment.gridView.setAdapter(customEveryDayadapter);
                        customEveryDayadapter.notifyDataSetChanged();
                        levelEvery =1;
                        levelBusiness =0;
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // Pager and app bar stay hidden while the splash view covers the screen.
        appBarLayout.setVisibility(View.INVISIBLE);
        mViewPager.setVisibility(View.INVISIBLE);
        // 3000 ms in total, with 1000 ms ticks that do nothing. After about three seconds onFinish
        // shows the tabs and sets the splash to GONE, so it no longer takes layout space.
        new CountDownTimer(3000, 1000) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                    mViewPager.setVisibility(View.VISIBLE);
                    appBarLayout.setVisibility(View.VISIBLE);
                    toolbar.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.VISIBLE);
                    findViewById(R.id.rlsplash).setVisibility(View.GONE);
            }
        }.start();



        // Built once and reused on every tap of the settings icon.
        final Intent intent=new Intent(MainActivity.this,ConfigurationActivity.class);
        imageSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(intent);
            }
        });
        // Reset on every onCreate. The database listener below clears and refills these lists.
        mainFolders=new ArrayList<>();
        mainFolderItemList=new ArrayList<>();
        listToShow=new ArrayList<>();
        listToShowEvery=new ArrayList<>();
        // Asks for microphone access only on API 23 and up, and only when it is not yet granted,
        // with request code 101.
        requestRecordAudioPermission();
        // setPersistenceEnabled must run before any other use of the database instance. It is
        // called only while the static reference is null, so a recreated activity skips it.
        if (mDatabase== null) {
           FirebaseDatabase database = FirebaseDatabase.getInstance();
            database.setPersistenceEnabled(true);
             mDatabase = database.getReference();
        }


        // Keeps the folder tree mirrored in the local cache even when no listener is attached.
        DataBase.getFolderRef().keepSynced(true);
        // The returned listener is kept so onDestroy can detach the same object.
        folderListener = DataBase.getFolderRef().addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The data may arrive more than once (cached, then from the server, then on each
                // update), and each time replaces what came before.
                mainFolders.clear();
                mainFolderItemList.clear();

                // Children are counted from 1 in snapshot order: 1 and 2 are the main phrase
                // folders, 3 the check quizzes and 4 the write quizzes. Any later child is
                // skipped.
                int count = 1;
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        // Main folder layout is folder key, then phrase key, then a value read as
                        // a list of strings. Example: 2 folders of 3 phrases each give one
                        // MainFolderItem holding 2 Folders of 3 Phrases.
                        if (count == 1 || count == 2) {
                            mainFolders.add(ds.getKey());
                            phrasesFolder = new ArrayList<>();
                            for (DataSnapshot ds1 : ds.getChildren()) {
                                phrasesList = new ArrayList<>();
                                for (DataSnapshot ds2 : ds1.getChildren()) {
                                    // Each phrase node's value is read as a list of strings, the
                                    // form Firebase gives array-like children.
                                    Phrases phrase = new Phrases(ds2.getKey(), (List<String>) ds2.getValue());
                                    phrasesList.add(phrase);
                                }
                                phrasesFolder.add(new Folder(ds1.getKey(), phrasesList));
                            }
                            MainFolderItem mainFolderItem = new MainFolderItem();
                            mainFolderItem.value = ds.getKey();
                            mainFolderItem.pharases = phrasesFolder;
                            mainFolderItemList.add(mainFolderItem);
                        }
                        if (count == 3) {
                            // A new list is built on each update, so code still holding the
                            // previous list keeps the old data.
                            quizCheckFolder = new ArrayList<>();
                            for (DataSnapshot ds1 : ds.getChildren()) {
                                quizCheckList = new ArrayList<>();
                                for (DataSnapshot ds2 : ds1.getChildren()) {
                                    quizWordList = new ArrayList<>();
                                    for (DataSnapshot ds3 : ds2.getChildren()) {
                                        // String.valueOf turns any stored value, numbers included,
                                        // into text; a null value becomes the text "null".
                                        WordsQuiz word = new WordsQuiz(ds3.getKey(), String.valueOf(ds3.getValue()));
                                        quizWordList.add(word);
                                    }
                                    quizCheckList.add(new PhrasesQuiz(ds2.getKey(), quizWordList));
                                }
                                quizCheckFolder.add(new FolderQuiz(ds1.getKey(), quizCheckList));
                            }
                        }
                        if(count == 4)
                        {
                            // Only two levels here: folder key, then entries read as key and text
                            // pairs.
                            quizWriteFolder= new ArrayList<>();
                            for (DataSnapshot ds1 : ds.getChildren()) {
                                quizWriteList = new ArrayList<>();
                                    for (DataSnapshot ds3 : ds1.getChildren()) {
                                        WriteQuiz word = new WriteQuiz(ds3.getKey(), String.valueOf(ds3.getValue()));
                                        quizWriteList.add(word);
                                    }
                                    quizWriteFolder.add(new FolderWriteQuiz(String.valueOf(ds1.getKey()), quizWriteList));
                            }
                        }
                        count++;
                }

                String value;
                // mainFolders and mainFolderItemList are filled in the same branch, so this key
                // always has a matching item. If keys differ only by case, the last match wins.
                value=mainFolders.get(0);
                MainFolderItem mainFolderItem=new MainFolderItem();
                for(MainFolderItem mi:mainFolderItemList)
                {
                    if(mi.value.equalsIgnoreCase(value))
                    {
                        mainFolderItem=mi;
                    }
                }
                myFolderList=mainFolderItem.pharases;


                listToShow.clear();

                for(Folder folder:myFolderList)
                {
                    listToShow.add(folder.getValue());
                }
                // Only the business grid is rebound here. The everyday list below is refilled
                // without touching its grid, and selecting tab 2 binds it.
                customAdapter = new BusinessEnglishFragmentGridAdapter(MainActivity.this, listToShow,getResources());
                BusinessEnglishFragment.gridView.setAdapter(customAdapter);
                customAdapter.notifyDataSetChanged();

                value=mainFolders.get(1);
                MainFolderItem mainFolderItem1=new MainFolderItem();
                for(MainFolderItem mi:mainFolderItemList)
                {
                    if(mi.value.equalsIgnoreCase(value))
                    {
                        mainFolderItem1=mi;
                    }
                }
                myFolderListEvery=mainFolderItem1.pharases;
                listToShowEvery.clear();
                for(Folder folder:myFolderListEvery)
                {
                    listToShowEvery.add(folder.getValue());
                }

            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On a failed read the database message appears as a long toast, and the lists
                // keep their last contents.
                Toast.makeText(MainActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the listener so later database changes no longer reach the static lists or this
        // finished activity.
        DataBase.getFolderRef().removeEventListener(folderListener);
    }


    /**
     * Maps pager positions to new fragment instances. FragmentPagerAdapter calls getItem only when
     * that position's fragment does not already exist in the fragment manager.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch(position)
            {
                case 0:
              return PhoneticsFragment.newInstance();
                case 1:
              return BusinessEnglishFragment.newInstance();
                case 2:
              return EveryDayEnglishFragment.newInstance();
                // Any position outside 0 to 2 falls back to the phonetics screen; getCount limits
                // the pager to those three.
                default:
                    return PhoneticsFragment.newInstance();
            }
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    /**
     * Shows its section number, stored in its arguments by newInstance, in a formatted label.
     * Arguments survive fragment recreation, which constructor fields would not.
     */
    public static class PlaceholderFragment extends Fragment {

        private static final String ARG_SECTION_NUMBER = "section_number";

        public PlaceholderFragment() {
        }

        public static PlaceholderFragment newInstance(int sectionNumber) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_main, container, false);
            TextView textView = rootView.findViewById(R.id.section_label);
            textView.setText(getString(R.string.section_format, getArguments().getInt(ARG_SECTION_NUMBER)));
            return rootView;
        }
    }

  private void requestRecordAudioPermission() {
    // Runtime permission requests exist only from API 23 (M). Earlier versions grant RECORD_AUDIO
    // at install time.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
             if (checkCallingOrSelfPermission(android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[] { android.Manifest.permission.RECORD_AUDIO }, 101);
                return;
            }
        }
    }
    /**
     * Back acts per tab: at level 1 it closes the activity, and at level 2 it restores the tab's
     * folder list and stays. Any other combination, such as level 0, does nothing.
     */
    @Override
    public void onBackPressed() {
        if(currentPage==0 && levelBusiness ==1)
        {
            super.onBackPressed();
            finish();
        }
        else if(currentPage==0 && levelBusiness ==2)
        {
            // Example: on the business tab, level 2 drops to 1 and the grid again lists the folder
            // names of mainFolders index 0. The next back press then finishes the activity. The
            // existing adapter is only notified because it was built over listToShow.
            levelBusiness =1;
            String value=mainFolders.get(0);
            MainFolderItem mainFolderItem=new MainFolderItem();
            for(MainFolderItem mi:mainFolderItemList)
            {
                if(mi.value.equalsIgnoreCase(value))
                {
                    mainFolderItem=mi;
                }
            }

            myFolderList=mainFolderItem.pharases;
            listToShow.clear();
            for(Folder folder:myFolderList)
            {
                listToShow.add(folder.getValue());
            }
            customAdapter.notifyDataSetChanged();


        }
        else if(currentPage==1 && levelEvery ==1)
        {
            super.onBackPressed();
            finish();
        }
        else if(currentPage==1 && levelEvery ==2)
        {
            // Same as the business branch, for the everyday grid and the second main folder.
            levelEvery =1;
            String value=mainFolders.get(1);
            MainFolderItem mainFolderItem=new MainFolderItem();
            for(MainFolderItem mi:mainFolderItemList)
            {
                if(mi.value.equalsIgnoreCase(value))
                {
                    mainFolderItem=mi;
                }
            }

            myFolderListEvery=mainFolderItem.pharases;
            listToShowEvery.clear();
            for(Folder folder:myFolderListEvery)
            {
                listToShowEvery.add(folder.getValue());
            }
            customEveryDayadapter.notifyDataSetChanged();
        }
    }
}
