package app.dispatch;

import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.card.MaterialCardView;

import dev.evtavo.type_racer.ClassicResultFragment;
import dev.evtavo.type_racer.GameMultiFragment;
import dev.evtavo.type_racer.HomePageFragmentContainer;
import dev.evtavo.type_racer.dailygift.DailyLoginFragment;

import app.profile.ProfileShapedSlotHolder;
import dev.evtavo.type_racer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* Out of the build: imports of the library code kept in comments below.
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.N_2;
import androidx.lifecycle.O_2;
import androidx.lifecycle.Z;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.t_2;
import androidx.lifecycle.v_2;

import activity.HostActivity;
import activity.SavedStateCallback;

import bundles.BundleLists;

import classpath.ArchiveEntry;
import classpath.ClassLoaderFileSystem;
import classpath.ZipReading;

import collections.CollectionOps;
import collections.EmptyItems;
import collections.ItemDeque;

import com.bumptech.glide.d_2;

import core.KeyedUnlockable;
import core.KotlinUnit;
import core.LazyValue;

import filesystem.BufferedInput;
import filesystem.FileAccess;
import filesystem.FileStore;
import filesystem.FsPath;
import filesystem.ZipArchiveSystem;

import fragmentnav.FragmentDialogNavigator;
import fragmentnav.FragmentScreenNavigator;

import fragments.ChildFragmentManager;

import functions.ResultAction;

import http2.StreamErrorCode;
import http2.StreamSession;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;

import javax.net.ssl.SSLPeerUnverifiedException;

import navcore.NavControllerCore;

import navigation.DeepLinkPattern;
import navigation.GraphInflater;
import navigation.Messenger;
import navigation.NavigatorRegistry;
import navigation.SavedEntryState;

import navstate.NavSupport;

import observers.ControllerLifecycleObserver;

import records.EndOfCentralDirectory;

import registry.StateRegistry;

import kotlin.jvm.internal.Intrinsics;

import savedstate.OwnerObserver;
import savedstate.SavedStateOwner;

import streams.Buffering;

import text.TextIndexes;
import text.TextMatching;
*/


/**
 * Runs one of several unrelated actions, chosen by kind. The payload must have the type the chosen
 * kind casts it to, or invoke fails with ClassCastException. Kinds other than 0, 3, 4, 5, 6 and 8
 * build the profile slot card.
 */
public final class BindingInitializer implements Function0<Object> {
    public final int kind;
    public final Object payload;

    public BindingInitializer(int r2, Object payload) {
        this.kind = r2;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        /* Out of the build: try wrapper that rethrew the library kinds' checked exceptions; its types are not in this project.
        try {
        */
        switch (this.kind) {
                case 0:
                    return this.payload;
                /* Out of the build: library code that nothing in this app constructs; its types are not in this project.
                case 1: {
                    t_2 owner = (SavedStateOwner) this.payload;
                    owner.j().a(new OwnerObserver(0, owner));
                    return KotlinUnit.INSTANCE;
                }
                case 2: {
                    ResultAction action = (ResultAction) this.payload;
                    List list;
                    // An unverified TLS peer gives an empty list instead of a failure; every other
                    // exception propagates.
                    try {
                        list = (List) action.invoke();
                    } catch (Exception e) {
                        // The action may throw checked exceptions without declaring them.
                        if (!(e instanceof SSLPeerUnverifiedException)) {
                            throw e;
                        }
                        list = EmptyItems.INSTANCE;
                    }
                    return list;
                }
                */
                case 3:
                    return (List) this.payload;
                case 4: {
                    ClassicResultFragment classicResultFragment = (ClassicResultFragment) this.payload;
                    NavDestination destination = NavHostFragment.findNavController(classicResultFragment).getCurrentDestination();
                    // Navigates only while this destination is current, so a repeated call after
                    // the screen has moved on does nothing.
                    if (destination != null && destination.getId() == R.id.resultFragment) {
                        // The options name the same destination id that the check above uses.
                        NavOptions options = new NavOptions(false, false, R.id.resultFragment, true, false, -1, -1, -1, -1);
                        NavHostFragment.findNavController(classicResultFragment).navigate(new ActionOnlyNavDirections(R.id.action_resultFragment_to_home), options);
                    }
                    return Unit.INSTANCE;
                }
                case 5:
                    ((GameMultiFragment) this.payload).navigateFromGame();
                    return Unit.INSTANCE;
                case 6: {
                    HomePageFragmentContainer homePageFragmentContainer = (HomePageFragmentContainer) this.payload;
                    NavDestination destination = NavHostFragment.findNavController(homePageFragmentContainer).getCurrentDestination();
                    // Same guard as above: navigation happens only from the matching current
                    // destination.
                    if (destination != null && destination.getId() == R.id.home) {
                        NavHostFragment.findNavController(homePageFragmentContainer).navigate(new ActionOnlyNavDirections(R.id.action_home_to_dailyLoginFragment));
                    }
                    return Unit.INSTANCE;
                }
                /* Out of the build: library code that nothing in this app constructs; its types are not in this project.
                case 7:
                    return O_2.f((a0_2) this.payload);
                */
                case 8:
                    ((DailyLoginFragment) this.payload).goToNextDestination();
                    return Unit.INSTANCE;
                /* Out of the build: library code that nothing in this app constructs; its types are not in this project.
                case 9: {
                    StreamSession streamSession = (StreamSession) this.payload;
                    try {
                        // A failed ping write closes the whole session, passing PROTOCOL_ERROR for
                        // both error codes.
                        streamSession.writer.ping(2, 0, false);
                    } catch (IOException e3) {
                        StreamErrorCode streamErrorCode = StreamErrorCode.PROTOCOL_ERROR;
                        streamSession.closeWithError(streamErrorCode, streamErrorCode, e3);
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 10:
                    ((HostActivity) this.payload).reportFullyDrawn();
                    // Unlike the other kinds, this one returns null instead of the unit value.
                    return null;
                */
                default: {
                    ProfileShapedSlotHolder profileShapedSlotHolder = (ProfileShapedSlotHolder) this.payload;
                    View cardView = new MaterialCardView(((LinearLayout) profileShapedSlotHolder.binding.root).getContext(), null);
                    // The card takes no space until it is made visible.
                    cardView.setVisibility(View.GONE);
                    return cardView;
                }
                /* Out of the build: library code that nothing in this app constructs; its types are not in this project.
                case 12: {
                    // Lists the roots this class loader can serve: plain directories first, then
                    // archives found through their manifests. Any archive that cannot be read
                    // fails the whole call.
                    ClassLoaderFileSystem classLoaderFileSystem = (ClassLoaderFileSystem) this.payload;
                    ClassLoader classLoader = classLoaderFileSystem.classLoader;
                    FileStore fileStore = classLoaderFileSystem.systemFileSystem;
                    // Resources for the empty name are class path directories; only "file" URLs
                    // become roots and others are skipped.
                    Enumeration<URL> resources = classLoader.getResources("");
                    ArrayList list = Collections.list(resources);
                    ArrayList arrayList = new ArrayList();
                    int size = list.size();
                    int i = 0;
                    while (i < size) {
                        URL url = (URL) list.get(i);
                        i++;
                        KeyedUnlockable directoryRoot;
                        if (!Intrinsics.areEqual(url.getProtocol(), "file")) {
                            directoryRoot = null;
                        } else {
                            String separator = FsPath.separator;
                            URI uri = url.toURI();
                            FsPath directoryPath = N_2.t(new File(uri));
                            directoryRoot = new KeyedUnlockable(fileStore, directoryPath);
                        }
                        if (directoryRoot != null) {
                            arrayList.add(directoryRoot);
                        }
                    }
                    // Archives are found through their manifest entry, so an archive without
                    // META-INF/MANIFEST.MF is not listed.
                    Enumeration<URL> resources2 = classLoader.getResources("META-INF/MANIFEST.MF");
                    ArrayList list2 = Collections.list(resources2);
                    ArrayList arrayList2 = new ArrayList();
                    int size2 = list2.size();
                    int j = 0;
                    while (j < size2) {
                        URL url2 = (URL) list2.get(j);
                        j++;
                        String url3 = url2.toString();
                        KeyedUnlockable archiveRoot;
                        archive:
                        {
                            // Only "jar:file:" URLs containing a "!" are opened; other URLs give
                            // no root.
                            if (TextMatching.startsWith(url3, "jar:file:", false)) {
                                int lastIndex = TextIndexes.lastIndex(url3);
                                int lastIndexOf = url3.lastIndexOf("!", lastIndex);
                                if (lastIndexOf != -1) {
                                    String separator = FsPath.separator;
                                    // Drops the "jar:" prefix and the entry part, e.g.
                                    // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" gives
                                    // "file:/a/b.jar".
                                    String substring = url3.substring(4, lastIndexOf);
                                    URI create = URI.create(substring);
                                    FsPath archivePath = N_2.t(new File(create));
                                    FileAccess fileAccess = fileStore.openForReading(archivePath);
                                    Throwable failure;
                                    opened:
                                    {
                                        BufferedInput recordInput;
                                        Throwable recordFailure;
                                        recordOpen:
                                        {
                                            long recordOffset;
                                            int diskNumber;
                                            int centralDirectoryDisk;
                                            long entryCount;
                                            long totalEntryCount;
                                            // Searches backwards for the end of central directory record.
                                            found:
                                            {
                                                try {
                                                    // The end record takes at least 22 bytes, so a
                                                    // shorter file cannot be a zip.
                                                    recordOffset = fileAccess.size() - 22;
                                                    if (recordOffset < 0L) {
                                                        throw new IOException("not a zip: size=" + fileAccess.size());
                                                    }
                                                    // The record may be followed by a comment of up to
                                                    // 65535 bytes, so the scan steps back one byte at a
                                                    // time over at most 65536 bytes. For a 70000-byte
                                                    // file it tests offsets 69978 down to 4442.
                                                    long max = Math.max(recordOffset - 65536L, 0L);
                                                    do {
                                                        recordInput = Buffering.buffer(fileAccess.sourceAt(recordOffset));
                                                        try {
                                                            int signature = recordInput.readIntLe();
                                                            // Signature of the end of central directory record.
                                                            if (signature == 101010256) {
                                                                // Masking keeps the 16-bit fields unsigned, so
                                                                // 0xFFFF reads as 65535 rather than -1.
                                                                diskNumber = recordInput.readShortLe() & 0xffff;
                                                                centralDirectoryDisk = recordInput.readShortLe() & 0xffff;
                                                                entryCount = recordInput.readShortLe() & 0xffff;
                                                                totalEntryCount = recordInput.readShortLe() & 0xffff;
                                                                break found;
                                                            }
                                                        } catch (Throwable e) {
                                                            recordFailure = e;
                                                            break recordOpen;
                                                        }
                                                        // No signature at this offset, so this reader is
                                                        // closed before trying one byte earlier.
                                                        recordInput.close();
                                                        recordOffset += -1L;
                                                    } while (recordOffset >= max);
                                                    throw new IOException("not a zip: end of central directory signature not found");
                                                } catch (Throwable e) {
                                                    failure = e;
                                                    break opened;
                                                }
                                            }
                                            int commentLength;
                                            EndOfCentralDirectory directoryRecord;
                                            try {
                                                // Archives split over several disks are rejected:
                                                // every entry must be on disk 0.
                                                if (entryCount != totalEntryCount || diskNumber != 0 || centralDirectoryDisk != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                // Skips the 4-byte central directory size; only its
                                                // offset is needed.
                                                recordInput.skip(4L);
                                                // Read as unsigned 32-bit, so offsets above 2 GiB
                                                // stay positive.
                                                long directoryOffset = recordInput.readIntLe() & 0xffffffffL;
                                                commentLength = recordInput.readShortLe() & 0xffff;
                                                directoryRecord = new EndOfCentralDirectory(commentLength, entryCount, directoryOffset);
                                                // Reads past the comment; its text is not kept.
                                                recordInput.readString(commentLength);
                                            } catch (Throwable e) {
                                                recordFailure = e;
                                                break recordOpen;
                                            }
                                            ZipArchiveSystem archiveSystem;
                                            try {
                                                recordInput.close();
                                                // When present, the 20-byte zip64 locator sits
                                                // directly before the end record.
                                                long locatorOffset = recordOffset - 20;
                                                if (locatorOffset > 0L) {
                                                    // A zip64 locator replaces the record read above.
                                                    BufferedInput locatorInput = Buffering.buffer(fileAccess.sourceAt(locatorOffset));
                                                    Throwable locatorFailure;
                                                    locator:
                                                    {
                                                        try {
                                                            // Without the locator signature, the 32-bit record
                                                            // stays in use.
                                                            if (locatorInput.readIntLe() == 117853008) {
                                                                int disk = locatorInput.readIntLe();
                                                                long zip64RecordOffset = locatorInput.readLongLe();
                                                                // The locator must report exactly one disk.
                                                                if (locatorInput.readIntLe() != 1 || disk != 0) {
                                                                    throw new IOException("unsupported zip: spanned");
                                                                }
                                                                BufferedInput zip64Input = Buffering.buffer(fileAccess.sourceAt(zip64RecordOffset));
                                                                Throwable zip64Failure;
                                                                zip64:
                                                                {
                                                                    EndOfCentralDirectory zip64Record;
                                                                    try {
                                                                        int signature = zip64Input.readIntLe();
                                                                        // The locator must point at a zip64 end record; any
                                                                        // other signature fails the archive.
                                                                        if (signature != 101075792) {
                                                                            throw new IOException("bad zip: expected " + ZipReading.hex(101075792) + " but was " + ZipReading.hex(signature));
                                                                        }
                                                                        // Skips the record size and the two version fields.
                                                                        zip64Input.skip(12L);
                                                                        int zip64DiskNumber = zip64Input.readIntLe();
                                                                        int zip64DirectoryDisk = zip64Input.readIntLe();
                                                                        long zip64EntryCount = zip64Input.readLongLe();
                                                                        if (zip64EntryCount != zip64Input.readLongLe() || zip64DiskNumber != 0 || zip64DirectoryDisk != 0) {
                                                                            throw new IOException("unsupported zip: spanned");
                                                                        }
                                                                        // Skips the 8-byte central directory size.
                                                                        zip64Input.skip(8L);
                                                                        long zip64DirectoryOffset = zip64Input.readLongLe();
                                                                        // The comment length still comes from the 32-bit
                                                                        // record.
                                                                        zip64Record = new EndOfCentralDirectory(commentLength, zip64EntryCount, zip64DirectoryOffset);
                                                                    } catch (Throwable e) {
                                                                        // On failure the reader is closed before the failure
                                                                        // is passed on, and a close error does not replace
                                                                        // the original failure.
                                                                        try {
                                                                            zip64Input.close();
                                                                        } catch (Throwable closeError) {
                                                                            d_2.a(e, closeError);
                                                                        }
                                                                        zip64Failure = e;
                                                                        break zip64;
                                                                    }
                                                                    try {
                                                                        zip64Input.close();
                                                                        zip64Failure = null;
                                                                    } catch (Throwable e) {
                                                                        zip64Failure = e;
                                                                    }
                                                                    directoryRecord = zip64Record;
                                                                }
                                                                if (zip64Failure != null) {
                                                                    throw zip64Failure;
                                                                }
                                                            }
                                                        } catch (Throwable e) {
                                                            try {
                                                                locatorInput.close();
                                                            } catch (Throwable closeError) {
                                                                d_2.a(e, closeError);
                                                            }
                                                            locatorFailure = e;
                                                            break locator;
                                                        }
                                                        try {
                                                            locatorInput.close();
                                                            locatorFailure = null;
                                                        } catch (Throwable e) {
                                                            locatorFailure = e;
                                                        }
                                                    }
                                                    if (locatorFailure != null) {
                                                        throw locatorFailure;
                                                    }
                                                }
                                                ArrayList entries = new ArrayList();
                                                BufferedInput directoryInput = Buffering.buffer(fileAccess.sourceAt(directoryRecord.centralDirectoryOffset));
                                                Throwable directoryFailure;
                                                directory:
                                                {
                                                    try {
                                                        long total = directoryRecord.entryCount;
                                                        // Reads exactly the counted number of entries, in
                                                        // directory order.
                                                        for (long index = 0L; index < total; index += 1L) {
                                                            ArchiveEntry entry = ZipReading.readEntry(directoryInput);
                                                            // Every local header must lie before the central
                                                            // directory; an entry pointing at or past it fails
                                                            // the archive.
                                                            if (entry.localHeaderOffset >= directoryRecord.centralDirectoryOffset) {
                                                                throw new IOException("bad zip: local file header offset >= central directory offset");
                                                            }
                                                            FsPath rootPath = ClassLoaderFileSystem.ROOT;
                                                            // Only entries accepted by N_2.n are indexed.
                                                            if (N_2.n(entry.path)) {
                                                                entries.add(entry);
                                                            }
                                                        }
                                                    } catch (Throwable e) {
                                                        try {
                                                            directoryInput.close();
                                                        } catch (Throwable closeError) {
                                                            d_2.a(e, closeError);
                                                        }
                                                        directoryFailure = e;
                                                        break directory;
                                                    }
                                                    try {
                                                        directoryInput.close();
                                                        directoryFailure = null;
                                                    } catch (Throwable e) {
                                                        directoryFailure = e;
                                                    }
                                                }
                                                if (directoryFailure != null) {
                                                    throw directoryFailure;
                                                }
                                                LinkedHashMap entriesByPath = ZipReading.buildIndex(entries);
                                                archiveSystem = new ZipArchiveSystem(archivePath, fileStore, entriesByPath);
                                            } catch (Throwable e) {
                                                failure = e;
                                                break opened;
                                            }
                                            try {
                                                // The index is built, so this file handle is closed.
                                                // The archive system gets the path and the store,
                                                // not this handle. Close errors are ignored here.
                                                fileAccess.close();
                                            } catch (Throwable ignored) {
                                            }
                                            FsPath archiveRootPath = ClassLoaderFileSystem.ROOT;
                                            archiveRoot = new KeyedUnlockable(archiveSystem, archiveRootPath);
                                            break archive;
                                        }
                                        // Reached when reading the end record failed: that reader
                                        // is closed and the failure passed on.
                                        try {
                                            recordInput.close();
                                            throw recordFailure;
                                        } catch (Throwable e) {
                                            failure = e;
                                        }
                                    }
                                    // Every failure path closes the file before rethrowing, so one
                                    // unreadable archive aborts the whole listing.
                                    if (fileAccess != null) {
                                        try {
                                            fileAccess.close();
                                        } catch (Throwable closeError) {
                                            d_2.a(failure, closeError);
                                        }
                                    }
                                    throw failure;
                                }
                            }
                            archiveRoot = null;
                        }
                        if (archiveRoot != null) {
                            arrayList2.add(archiveRoot);
                        }
                    }
                    // Directory roots come before archive roots.
                    return CollectionOps.plus(arrayList, arrayList2);
                }
                case 13: {
                    // Builds the navigation controller for this host fragment. The steps run in
                    // this order: lifecycle, view model store, navigators, restored state, then
                    // the graph.
                    NavHostFragment navHostFragment = (NavHostFragment) this.payload;
                    Context context = navHostFragment.p();
                    // A null context means the fragment is not attached; see the exception at the
                    // end.
                    if (context != null) {
                        Messenger messenger = new Messenger(context);
                        NavControllerCore controllerCore = messenger.core;
                        ControllerLifecycleObserver lifecycleObserver = controllerCore.lifecycleObserver;
                        NavigatorRegistry navigatorRegistry = controllerCore.navigatorRegistry;
                        // Moves the lifecycle observer off any previous owner, so the controller
                        // follows only this fragment.
                        if (!navHostFragment.equals(controllerCore.lifecycleOwner)) {
                            t_2 previousOwner = controllerCore.lifecycleOwner;
                            if (previousOwner != null) {
                                v_2 previousLifecycle = previousOwner.j();
                                if (previousLifecycle != null) {
                                    previousLifecycle.f(lifecycleObserver);
                                }
                            }
                            controllerCore.lifecycleOwner = navHostFragment;
                            navHostFragment.e0.a(lifecycleObserver);
                        }
                        Z viewModelStore = navHostFragment.f();
                        // The store may change only while the back stack is empty; replacing it
                        // later throws.
                        if (!Intrinsics.areEqual(controllerCore.viewModel, NavSupport.viewModelFor(viewModelStore))) {
                            if (!controllerCore.backStack.isEmpty()) {
                                throw new IllegalStateException("ViewModelStore should be set before setGraph call");
                            }
                            controllerCore.viewModel = NavSupport.viewModelFor(viewModelStore);
                        }
                        Context dialogContext = navHostFragment.T();
                        ChildFragmentManager dialogFragmentManager = navHostFragment.getChildFragmentManager();
                        // The dialog and screen navigators both use the child fragment manager.
                        navigatorRegistry.add(new FragmentDialogNavigator(dialogContext, dialogFragmentManager));
                        Context screenContext = navHostFragment.T();
                        ChildFragmentManager screenFragmentManager = navHostFragment.getChildFragmentManager();
                        int containerId = navHostFragment.M;
                        // 0 and -1 (View.NO_ID) mean the fragment has no container id, so a fixed
                        // id is used instead.
                        if (containerId == 0 || containerId == -1) {
                            containerId = 2131362442;
                        }
                        navigatorRegistry.add(new FragmentScreenNavigator(screenContext, screenFragmentManager, containerId));
                        StateRegistry stateRegistry = (StateRegistry) navHostFragment.i0.s;
                        // Restored state is consumed once; the provider registered below supplies
                        // it at the next save.
                        Bundle bundle = stateRegistry.consumeRestoredState("android-support-nav:fragment:navControllerState");
                        if (bundle != null) {
                            bundle.setClassLoader(context.getClassLoader());
                            LinkedHashMap savedStates = controllerCore.savedBackStackStates;
                            Bundle navigatorState = null;
                            if (bundle.containsKey("android-support-nav:controller:navigatorState")) {
                                navigatorState = bundle.getBundle("android-support-nav:controller:navigatorState");
                                // A present key holding null is an error. missingKey is expected
                                // to throw, and throw null covers the case where it returns.
                                if (navigatorState == null) {
                                    NavSupport.missingKey("android-support-nav:controller:navigatorState");
                                    throw null;
                                }
                            }
                            controllerCore.navigatorState = navigatorState;
                            controllerCore.backStackBundles = bundle.containsKey("android-support-nav:controller:backStack") ? (Bundle[]) BundleLists.getParcelableList("android-support-nav:controller:backStack", bundle).toArray(new Bundle[0]) : null;
                            // Earlier saved back stack states are dropped and replaced by those in
                            // the bundle.
                            savedStates.clear();
                            // The two arrays are parallel: the destination id at each position
                            // pairs with the id string at that position, and an empty string is
                            // stored as null. A shorter string list throws
                            // IndexOutOfBoundsException.
                            if (bundle.containsKey("android-support-nav:controller:backStackDestIds") && bundle.containsKey("android-support-nav:controller:backStackIds")) {
                                int[] intArray = bundle.getIntArray("android-support-nav:controller:backStackDestIds");
                                if (intArray == null) {
                                    NavSupport.missingKey("android-support-nav:controller:backStackDestIds");
                                    throw null;
                                }
                                ArrayList<String> stringArrayList = bundle.getStringArrayList("android-support-nav:controller:backStackIds");
                                if (stringArrayList != null) {
                                    int position = 0;
                                    for (int destinationId : intArray) {
                                        controllerCore.backStackIdMap.put(Integer.valueOf(destinationId), !Intrinsics.areEqual(stringArrayList.get(position), "") ? stringArrayList.get(position) : null);
                                        position++;
                                    }
                                } else {
                                    NavSupport.missingKey("android-support-nav:controller:backStackIds");
                                    throw null;
                                }
                            }
                            if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                                ArrayList<String> stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates");
                                if (stateIds != null) {
                                    for (String stateId : stateIds) {
                                        String stateKey = "android-support-nav:controller:backStackStates:" + stateId;
                                        // A listed state id with no bundle of its own is skipped.
                                        if (bundle.containsKey(stateKey)) {
                                            ArrayList savedEntries = BundleLists.getParcelableList("android-support-nav:controller:backStackStates:" + stateId, bundle);
                                            ItemDeque entryStates = new ItemDeque(savedEntries.size());
                                            int count = savedEntries.size();
                                            int k = 0;
                                            while (k < count) {
                                                Bundle entryBundle = (Bundle) savedEntries.get(k);
                                                k++;
                                                entryStates.addLast(new SavedEntryState(entryBundle));
                                            }
                                            savedStates.put(stateId, entryStates);
                                        }
                                    }
                                } else {
                                    NavSupport.missingKey("android-support-nav:controller:backStackStates");
                                    throw null;
                                }
                            }
                            boolean deepLinkHandled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false);
                            Boolean handled;
                            // Reading with defaults false and true tells an absent key apart from
                            // a stored false; both end up as false.
                            if (!deepLinkHandled && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                                handled = null;
                            } else {
                                handled = deepLinkHandled;
                            }
                            messenger.deepLinkHandled = handled != null ? handled.booleanValue() : false;
                        }
                        stateRegistry.registerProvider("android-support-nav:fragment:navControllerState", new SavedStateCallback(4, messenger));
                        Bundle graphState = ((StateRegistry) navHostFragment.i0.s).consumeRestoredState("android-support-nav:fragment:graphId");
                        if (graphState != null) {
                            navHostFragment.p0 = graphState.getInt("android-support-nav:fragment:graphId");
                        }
                        ((StateRegistry) navHostFragment.i0.s).registerProvider("android-support-nav:fragment:graphId", new SavedStateCallback(5, navHostFragment));
                        // A graph id from restored state takes precedence over the one in the
                        // arguments.
                        int graphId = navHostFragment.p0;
                        LazyValue inflater = messenger.inflater;
                        // If neither restored state nor arguments give a non-zero graph id, no
                        // graph is set here.
                        if (graphId != 0) {
                            controllerCore.setGraph(((GraphInflater) inflater.getValue()).inflate(graphId), null);
                        } else {
                            Bundle arguments = navHostFragment.v;
                            int argumentGraphId = arguments != null ? arguments.getInt("android-support-nav:fragment:graphId") : 0;
                            // Start arguments go only with the graph from the arguments; a
                            // restored graph gets none.
                            Bundle startArguments = arguments != null ? arguments.getBundle("android-support-nav:fragment:startDestinationArgs") : null;
                            if (argumentGraphId != 0) {
                                controllerCore.setGraph(((GraphInflater) inflater.getValue()).inflate(argumentGraphId), startArguments);
                            }
                        }
                        return messenger;
                    }
                    throw new IllegalStateException("NavController cannot be created before the fragment is attached");
                }
                default:
                    // Any other kind treats the payload as a pattern string.
                    return new DeepLinkPattern((String) this.payload, null, null);
                */
        }
        /* Out of the build: catch part of the try wrapper above; only the library kinds threw checked exceptions.
        } catch (Throwable thrown) {
            // Everything is rethrown unchanged, so checked exceptions such as IOException from the
            // zip reading leave invoke without wrapping.
            throw sneakyThrow(thrown);
        }
        */
    }

    /* Out of the build: helper of the try wrapper kept in a comment above; only the library kinds needed it.
    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    */
}
