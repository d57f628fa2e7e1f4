#!/usr/bin/env python3
"""The build's bootstrap step (run before Maven; see README).

1. Maven puts no AAR on a class path: for each AAR in the dependency tree, its classes.jar is written
   as ARTIFACT-VERSION.jar beside the .aar in the local repository, in rounds, until all resolves.
2. Debian's aapt links src/main/res with every AAR's res/ into the R classes (live.playerpro.R and
   each library's R) and a resource apk, against the framework-res.apk of package android-framework-res.
3. Robolectric finds the apk, manifest and assets through com/android/tools/test_config.properties.
4. The stand-in for the native library plpro (stubs/native/plpro.c) is built with gcc into target/native,
   the tests' java.library.path.
"""
import os, re, shutil, subprocess, sys, tempfile, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
M2 = os.path.join(os.path.expanduser('~'), '.m2', 'repository')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MVN = ['mvn', '-B', '-q']


def mvn(args, cwd=ROOT):
    return subprocess.run(MVN + args, capture_output=True, text=True, cwd=cwd)


def missing_jars():
    """The jars Maven could not resolve: AARs whose classes are not installed yet."""
    out = mvn(['dependency:resolve']).stdout
    m = re.search(r'could not be resolved: (.*?): ', out) or re.search(r'Could not find artifact (\S+:jar:\S+) in ', out)
    if not m:
        if '[ERROR]' in out:
            sys.exit('dependency resolution failed:\n' + '\n'.join(l for l in out.splitlines() if 'ERROR' in l)[:4000])
        return []
    arts = [a.strip() for a in m.group(1).split(',')]
    return sorted({a.replace(':aar:', ':jar:') for a in arts})


def install_aar_classes(artifacts):
    items = ''.join(
        f'<artifactItem><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>aar</type></artifactItem>'
        for g, a, _, v in (x.split(':') for x in artifacts))
    work = tempfile.mkdtemp()
    with open(os.path.join(work, 'pom.xml'), 'w') as f:
        f.write(f'''<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version>
<build><plugins><plugin><groupId>org.apache.maven.plugins</groupId><artifactId>maven-dependency-plugin</artifactId><version>3.6.1</version>
<configuration><artifactItems>{items}</artifactItems><outputDirectory>{work}/out</outputDirectory></configuration></plugin></plugins></build></project>''')
    r = mvn(['dependency:copy'], cwd=work)
    if r.returncode:
        sys.exit('could not fetch AARs ' + ', '.join(artifacts) + '\n' + r.stdout[-3000:])
    for g, a, _, v in (x.split(':') for x in artifacts):
        dest = os.path.join(M2, *g.split('.'), a, v, f'{a}-{v}.jar')
        with zipfile.ZipFile(os.path.join(work, 'out', f'{a}-{v}.aar')) as z:
            if 'classes.jar' in z.namelist():
                with z.open('classes.jar') as src, open(dest, 'wb') as dst:
                    shutil.copyfileobj(src, dst)
            else:
                zipfile.ZipFile(dest, 'w').close()
        if os.path.exists(dest + '.lastUpdated'):
            os.remove(dest + '.lastUpdated')
    shutil.rmtree(work)


def resolve_aars():
    for _ in range(30):
        arts = missing_jars()
        if not arts:
            return
        print('bootstrap: installing classes of', len(arts), 'AAR(s)', flush=True)
        install_aar_classes(arts)
    sys.exit('bootstrap: AARs still unresolved after 30 rounds')


def class_path():
    out = os.path.join(TARGET, 'bootstrap-classpath.txt')
    r = mvn(['dependency:build-classpath', f'-Dmdep.outputFile={out}'])
    if r.returncode:
        sys.exit(r.stdout[-3000:])
    return open(out).read().strip().split(os.pathsep)


def too_new(folder):
    """Qualifier folders for APIs above the framework apk's (29) may not link against it."""
    m = re.search(r'-v(\d+)(?:$|-)', folder)
    return bool(m) and int(m.group(1)) > 29


def version_key(path):
    return [int(x) if x.isdigit() else -1 for x in re.split(r'[.-]', os.path.basename(os.path.dirname(path)))]


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x\w+ android:attr/(\w+):', out))


def for_aapt1(text, known):
    """aapt 2's <id> tag as an item; framework attributes newer than the framework apk left out."""
    text = text.replace('<id name=', '<item type="id" name=')
    return re.sub(r'\s*<attr name="android:(\w+)"\s*/>',
                  lambda m: m.group(0) if m.group(1) in known else '', text)


def unpack_aars(paths):
    """Each AAR's res/ (the newest version of each library package), in the form aapt 1 reads."""
    newest = {}
    for path in paths:
        aar = path if path.endswith('.aar') else path[:-4] + '.aar'
        if not os.path.exists(aar):
            continue
        with zipfile.ZipFile(aar) as z:
            package = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
        if package not in newest or version_key(aar) > version_key(newest[package]):
            newest[package] = aar
    libs, known = [], framework_attrs()
    base = os.path.join(TARGET, 'aars')
    shutil.rmtree(base, ignore_errors=True)
    for package, aar in sorted(newest.items()):
        dest = os.path.join(base, package)
        with zipfile.ZipFile(aar) as z:
            res = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')
                   and not too_new(n.split('/')[1])]
            if not res:
                continue
            z.extractall(dest, res)
        for folder in os.listdir(os.path.join(dest, 'res')):
            if folder.startswith('values'):
                for name in os.listdir(os.path.join(dest, 'res', folder)):
                    f = os.path.join(dest, 'res', folder, name)
                    text = open(f, encoding='utf-8').read()
                    open(f, 'w', encoding='utf-8').write(for_aapt1(text, known))
        libs.append((package, os.path.join(dest, 'res')))
    return libs


def link_resources(libs):
    rdir = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(rdir)
    out = os.path.join(TARGET, 'robolectric')
    os.makedirs(os.path.join(out, 'com', 'android', 'tools'), exist_ok=True)
    apk = os.path.join(out, 'resources.ap_')
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
           '-I', FRAMEWORK, '-J', rdir, '-F', apk, '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for _, res in libs:
        cmd += ['-S', res]
    packages = sorted({p for p, _ in libs} - {'live.playerpro'} | {'com.zenvovel.ads.core'})  # the ad SDK's own R
    if packages:
        cmd += ['--extra-packages', ':'.join(packages)]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit('aapt failed:\n' + r.stderr[-6000:])
    with open(os.path.join(out, 'com', 'android', 'tools', 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={os.path.join(ROOT, "src", "main", "AndroidManifest.xml")}\n'
                f'android_resource_apk={apk}\n'
                f'android_merged_assets={assets}\n'
                'android_custom_package=live.playerpro\n')


def build_native():
    java_home = os.environ.get('JAVA_HOME') or os.path.dirname(os.path.dirname(os.path.realpath(shutil.which('java'))))
    include = os.path.join(java_home, 'include')
    out = os.path.join(TARGET, 'native')
    os.makedirs(out, exist_ok=True)
    r = subprocess.run(['gcc', '-shared', '-fPIC', '-O2', '-I', include, '-I', os.path.join(include, 'linux'),
                        '-o', os.path.join(out, 'libplpro.so'), os.path.join(ROOT, 'stubs', 'native', 'plpro.c')],
                       capture_output=True, text=True)
    if r.returncode:
        sys.exit('gcc failed:\n' + r.stderr[-3000:])


def main():
    if not os.path.exists(FRAMEWORK) or not shutil.which('aapt'):
        sys.exit('bootstrap: needs Debian packages aapt and android-framework-res')
    os.makedirs(TARGET, exist_ok=True)
    resolve_aars()
    link_resources(unpack_aars(class_path()))
    build_native()
    print('bootstrap: done')


if __name__ == '__main__':
    main()
