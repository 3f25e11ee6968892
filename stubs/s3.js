// Stand-in for Amazon S3 (https://peasx.s3.ap-south-1.amazonaws.com, bucket "peasx"): s3rver on
// 127.0.0.1:443 with a self-signed certificate and the key pair that app.sync.s3.Aws names.
const { execFileSync } = require('child_process');
const fs = require('fs'), os = require('os'), path = require('path');
const S3rver = require('s3rver');
const { DUMMY_ACCOUNT } = require('s3rver/lib/models/account');

const tmp = fs.mkdtempSync(path.join(os.tmpdir(), 's3stub-')), data = path.join(tmp, 'data');
const pem = n => path.join(tmp, n + '.pem');
execFileSync('openssl', ['req', '-x509', '-newkey', 'rsa:2048', '-nodes', '-subj', '/CN=s3.amazonaws.com',
  '-keyout', pem('key'), '-out', pem('cert')], { stdio: 'ignore' });
process.on('SIGTERM', () => { fs.rmSync(tmp, { recursive: true, force: true }); process.exit(0); });
DUMMY_ACCOUNT.createKeyPair('YOUR_AWS_ACCESS_KEY', 'YOUR_AWS_SECRET_KEY');

// Host "peasx.s3.<region>.amazonaws.com" is read as bucket "peasx" (s3rver's default vhost rule).
const s3 = new S3rver({ address: '127.0.0.1', port: 443, silent: true, directory: data,
  key: fs.readFileSync(pem('key')), cert: fs.readFileSync(pem('cert')), configureBuckets: [{ name: 'peasx' }] });
// s3rver lacks ListParts and AbortMultipartUpload, which TransferManager sends for files of 16 MB
// and more: answer them from the parts that s3rver keeps for the upload.
const koa = s3.callback.bind(s3);
s3.callback = () => {
  const next = koa();
  return (req, res) => {
    const id = new URL(req.url, 'https://x').searchParams.get('uploadId');
    if (!id || !['GET', 'DELETE'].includes(req.method)) return next(req, res);
    const dir = path.join(data, 'peasx', '._S3rver_uploads', path.basename(id));
    if (req.method === 'DELETE') fs.rmSync(dir, { recursive: true, force: true });
    const parts = fs.existsSync(dir) ? fs.readdirSync(dir).filter(f => /^\d+$/.test(f)) : [];
    res.writeHead(req.method === 'DELETE' ? 204 : 200, { 'Content-Type': 'application/xml' });
    res.end(req.method === 'DELETE' ? '' : '<ListPartsResult><IsTruncated>false</IsTruncated>' + parts.map(n =>
      `<Part><PartNumber>${n}</PartNumber><ETag>"${fs.readFileSync(path.join(dir, n + '.md5'))}"</ETag>` +
      `<Size>${fs.statSync(path.join(dir, n)).size}</Size></Part>`).join('') + '</ListPartsResult>');
  };
};
s3.run().then(() => console.log('S3 stand-in on 127.0.0.1:443, data in ' + tmp));
