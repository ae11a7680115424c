/*
 * One object answers as the workspace, its utilities, host system and language service. The inner
 * file service, and the text streams it opens, work on files under the root folder given to the
 * constructor. Server paths reach local files through file(), which strips leading slashes, and
 * listed folders turn back into server paths through serverPath(). Filerefs are kept in a map that
 * AssignFileref fills and DeassignFileref empties.
 */
package com.ralnoro.iom.server;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.omg.CORBA.StringHolder;

import com.ralnoro.iom.SAS.IFileService_1_1;
import com.ralnoro.iom.SAS.IFileService;
import com.ralnoro.iom.SAS.IFileref;
import com.ralnoro.iom.SAS.ITextStream;
import com.ralnoro.iom.SAS.IHostSystem;
import com.ralnoro.iom.SAS.ILanguageService;
import com.ralnoro.iom.SAS.IUtilities;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SAS.InvalidFieldMask;
import com.ralnoro.iom.SAS.IFileServicePackage.ListFilesMode;
import com.ralnoro.iom.SAS.IFilerefPackage.StreamOpenMode;
import com.ralnoro.iom.SAS.IFileServicePackage.TypeCategory;
import com.ralnoro.iom.SAS.IFileServicePackage.TypeCategorySeqHolder;
import com.ralnoro.iom.SAS.IFileService_1_1Package.DeviceNotMounted;
import com.ralnoro.iom.SASIOMDefs.DateTimeSeqHolder;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;

/**
 * Stands in for a workspace server session: its file service works on a local folder (the root;
 * server paths are "/"-separated paths under it, the user's directory is the root), and the code
 * submitted to its language service is kept (getSubmitted), not run.
 */
public class LocalWorkspace implements IWorkspace, IUtilities, IHostSystem, ILanguageService
{
    /** Milliseconds from 15 October 1582 to 1 January 1970. */
    private static final long CORBA_EPOCH_OFFSET_MILLIS = 12219292800000L;

    private final File root;
    private final List submitted = new ArrayList();
    private final java.util.Map filerefs = new java.util.HashMap();
    private final FileService fileService = new FileService();

    public LocalWorkspace(File root)
    {
        this.root = root;
        root.mkdirs();
    }

    public IFileService FileService()
    {
        return fileService;
    }

    public IUtilities Utilities()
    {
        return this;
    }

    public ILanguageService LanguageService()
    {
        return this;
    }

    public IHostSystem HostSystem()
    {
        return this;
    }

    public String DNSName()
    {
        return "localhost";
    }

    /** Software information: entry 3 is the host family (UNIX here). */
    public void GetInfo(StringSeqHolder softwareInfo, VariableArray2dOfStringHolder hardwareInfo) throws GenericError
    {
        softwareInfo.value = new String[] {"SAS", "9.4", System.getProperty("os.name"), "UNIX"};
        hardwareInfo.value = new String[][] {{System.getProperty("os.arch")}};
    }

    public void Submit(String statements) throws GenericError
    {
        submitted.add(statements);
    }

    /** The code submitted so far, in order. */
    public List getSubmitted()
    {
        return submitted;
    }

    /** The local file of a server path ("/" or "" is the root). */
    public File file(String path)
    {
        String p = path == null ? "" : path.replace('\\', '/');
        while (p.startsWith("/"))
        {
            p = p.substring(1);
        }
        return p.length() == 0 ? root : new File(root, p);
    }

    private String serverPath(File f)
    {
        String rel = root.toURI().relativize(f.toURI()).getPath();
        if (rel.endsWith("/"))
        {
            rel = rel.substring(0, rel.length() - 1);
        }
        return "/" + rel;
    }

    private class FileService implements IFileService_1_1
    {
        public void ListFiles(String path, ListFilesMode mode, boolean[] fieldMask, StringHolder listedPath, StringSeqHolder names,
            StringSeqHolder typeNames, TypeCategorySeqHolder typeCategories, LongSeqHolder sizes, DateTimeSeqHolder modTimes,
            StringSeqHolder engines) throws InvalidFieldMask, GenericError
        {
            if (fieldMask == null || (fieldMask.length != 0 && fieldMask.length != 6))
            {
                throw new InvalidFieldMask("the field mask needs 6 entries (or none: all fields)");
            }
            File dir = mode == ListFilesMode.ListFilesModePath ? file(path) : root;
            File[] files = dir.listFiles();
            if (files == null)
            {
                throw new GenericError("not a directory: " + path);
            }
            java.util.Arrays.sort(files);
            int n = files.length;
            listedPath.value = serverPath(dir);
            names.value = new String[n];
            typeNames.value = new String[n];
            typeCategories.value = new TypeCategory[n];
            sizes.value = new int[n];
            modTimes.value = new long[n];
            engines.value = new String[n];
            for (int i = 0; i < n; i++)
            {
                File f = files[i];
                String name = f.getName();
                int dot = name.lastIndexOf('.');
                names.value[i] = name;
                typeNames.value[i] = f.isDirectory() ? "" : (dot > 0 ? name.substring(dot + 1) : "");
                typeCategories.value[i] = f.isDirectory() ? TypeCategory.TypeCategoryDirectory : TypeCategory.TypeCategoryFile;
                sizes.value[i] = (int) f.length();
                // file-service times are 100-ns units since 15 October 1582
                modTimes.value[i] = (f.lastModified() + CORBA_EPOCH_OFFSET_MILLIS) * 10000L;
                engines.value[i] = "";
            }
        }

        public void ListFiles_2(String path, ListFilesMode mode, boolean[] fieldMask, StringHolder listedPath, StringSeqHolder names,
            StringSeqHolder typeNames, TypeCategorySeqHolder typeCategories, LongSeqHolder sizes, DateTimeSeqHolder modTimes,
            StringSeqHolder engines) throws InvalidFieldMask, DeviceNotMounted, GenericError
        {
            ListFiles(path, mode, fieldMask, listedPath, names, typeNames, typeCategories, sizes, modTimes, engines);
        }

        public String MakeDirectory(String location, String name) throws GenericError
        {
            File dir = new File(file(location), name);
            if (!dir.mkdirs() && !dir.isDirectory())
            {
                throw new GenericError("cannot make " + name);
            }
            return serverPath(dir);
        }

        public void RenameFile(String oldName, String newName) throws GenericError
        {
            if (!file(oldName).renameTo(file(newName)))
            {
                throw new GenericError("cannot rename " + oldName);
            }
        }

        public void DeleteFile(String name) throws GenericError
        {
            if (!file(name).delete())
            {
                throw new GenericError("cannot delete " + name);
            }
        }

        public void SplitName(String fullName, StringHolder shortName, StringHolder path) throws GenericError
        {
            String p = fullName.replace('\\', '/');
            int slash = p.lastIndexOf('/');
            shortName.value = p.substring(slash + 1);
            path.value = slash < 0 ? "." : (slash == 0 ? "/" : p.substring(0, slash));
        }

        public String FullName(String name, String path) throws GenericError
        {
            return path.endsWith("/") ? path + name : path + "/" + name;
        }

        public IFileref AssignFileref(String name, String engine, String physicalName, String options,
            StringHolder assignedName) throws GenericError
        {
            final String fileref = name.length() == 0 ? "#LN" + (filerefs.size() + 1) : name;
            final File target = file(physicalName);
            IFileref ref = new IFileref()
            {
                public String FilerefName()
                {
                    return fileref;
                }

                public ITextStream OpenTextStream(StreamOpenMode openMode, int separatorSize) throws GenericError
                {
                    return new TextStream(target, openMode == StreamOpenMode.StreamOpenModeForWriting);
                }
            };
            filerefs.put(fileref, ref);
            assignedName.value = fileref;
            return ref;
        }

        public void DeassignFileref(String name) throws GenericError
        {
            if (filerefs.remove(name) == null)
            {
                throw new GenericError("no fileref " + name);
            }
        }
    }

    /** A text stream over a local file: its lines read in order, or written anew. */
    private static class TextStream implements ITextStream
    {
        private final File target;
        private final List lines = new ArrayList();
        private int next;
        private final boolean writing;

        TextStream(File target, boolean writing) throws GenericError
        {
            this.target = target;
            this.writing = writing;
            if (!writing)
            {
                try
                {
                    lines.addAll(java.nio.file.Files.readAllLines(target.toPath(), java.nio.charset.StandardCharsets.UTF_8));
                }
                catch (java.io.IOException e)
                {
                    throw new GenericError("cannot read " + target.getName() + ": " + e.getMessage());
                }
            }
        }

        public void Read(int numLines, StringSeqHolder holder) throws GenericError
        {
            int end = Math.min(lines.size(), next + numLines);
            holder.value = (String[]) lines.subList(next, end).toArray(new String[0]);
            next = end;
        }

        public void Write(String[] newLines) throws GenericError
        {
            lines.addAll(java.util.Arrays.asList(newLines));
        }

        public void Close() throws GenericError
        {
            if (writing)
            {
                try
                {
                    target.getParentFile().mkdirs();
                    java.nio.file.Files.write(target.toPath(), lines, java.nio.charset.StandardCharsets.UTF_8);
                }
                catch (java.io.IOException e)
                {
                    throw new GenericError("cannot write " + target.getName() + ": " + e.getMessage());
                }
            }
        }
    }
}
